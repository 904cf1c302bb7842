/*
 * Captures every argument of one of three composable calls and replays that call when invoked with
 * a composer. Kind 0 replays LibraryScreenKt.BookGridItem, kind 1 replays jf.e_2.b, and kind 2
 * replays u1.h8_2.c. Each constructor fixes the kind and fills the same shared fields, which hold
 * different types depending on the kind. On every replay, the stored changed value has bit 0 set
 * and passes through n2.b_2.t, while defaults is forwarded unchanged.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.FireflyGridSize;
import com.zalnelor.fireflybookdiary.data.FireflyGridStyle;

public final class DelegatingComposable implements kh.p_2 {
    public final int kind;
    public final b3.s_2 modifier;
    /**
     * This field is typed as Object because its type varies by kind: a Book for kind 0, a jf.f_2
     * for kind 1, and an i3.s0_2 for kind 2.
     */
    public final Object subject;
    /**
     * Holds a FireflyGridSize for kind 0, a String label for kind 1, and a u1.v0_2 for kind 2.
     */
    public final Object extra;
    /**
     * Holds a kh.a_2 for kinds 0 and 1, and a u1.w0_2 for kind 2.
     */
    public final Object onAction;
    /**
     * Holds a kh.a_2 for kinds 0 and 1, and an m0.s_2 for kind 2.
     */
    public final Object onChange;
    /**
     * Holds a FireflyGridStyle for kind 0, w2.c_2 content for kind 1, and kh.q_2 content for kind
     * 2.
     */
    public final Object extraState;
    /**
     * These are the caller's original change flags. Bit 0 is ORed in before each replay; for
     * example, 6 becomes 7.
     */
    public final int changed;
    /**
     * Forwarded unchanged as the last argument of the replayed call.
     */
    public final int defaults;

    /**
     * This constructor yields kind 2, which replays u1.h8_2.c.
     */
    public DelegatingComposable(b3.s_2 modifier, i3.s0_2 subject, u1.v0_2 extra, u1.w0_2 onAction, m0.s_2 onChange, kh.q_2 extraState, int changed, int defaults) {
        this.kind = 2;
        this.modifier = modifier;
        this.subject = subject;
        this.extra = extra;
        this.onAction = onAction;
        this.onChange = onChange;
        this.extraState = extraState;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * This constructor yields kind 1, which replays jf.e_2.b with the label and content.
     */
    public DelegatingComposable(b3.s_2 modifier, jf.f_2 subject, kh.a_2 onAction, kh.a_2 onChange, String extra, w2.c_2 extraState, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.subject = subject;
        this.onAction = onAction;
        this.onChange = onChange;
        this.extra = extra;
        this.extraState = extraState;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * This constructor yields kind 0, which replays BookGridItem. Note that modifier arrives
     * fourth here, matching BookGridItem's own parameter order.
     */
    public DelegatingComposable(Book book, FireflyGridSize size, kh.a_2 onAction, b3.s_2 modifier, FireflyGridStyle style, kh.a_2 onChange, int changed, int defaults) {
        this.kind = 0;
        this.subject = book;
        this.extra = size;
        this.onAction = onAction;
        this.modifier = modifier;
        this.extraState = style;
        this.onChange = onChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts in each branch rely on the constructor having stored the matching types. A
        // kind paired with other types would throw ClassCastException.
        switch (this.kind) {
            case 0: {
                Book book = (Book) this.subject;
                FireflyGridSize fireflyGridSize = (FireflyGridSize) this.extra;
                kh.a_2 onAction = (kh.a_2) this.onAction;
                FireflyGridStyle fireflyGridStyle = (FireflyGridStyle) this.extraState;
                kh.a_2 onChange = (kh.a_2) this.onChange;
                n2.v_2 composer = (n2.v_2) p1;
                ((Integer) p2).intValue();
                int updated = n2.b_2.t(this.changed | 1);
                LibraryScreenKt.BookGridItem(book, fireflyGridSize, onAction, this.modifier, fireflyGridStyle, onChange, composer, updated, this.defaults);
                break;
            }
            case 1: {
                jf.f_2 subject = (jf.f_2) this.subject;
                kh.a_2 onAction = (kh.a_2) this.onAction;
                kh.a_2 onChange = (kh.a_2) this.onChange;
                String label = (String) this.extra;
                w2.c_2 content = (w2.c_2) this.extraState;
                n2.v_2 composer = (n2.v_2) p1;
                ((Integer) p2).intValue();
                int updated = n2.b_2.t(this.changed | 1);
                jf.e_2.b(this.modifier, subject, onAction, onChange, label, content, composer, updated, this.defaults);
                break;
            }
            default: {
                i3.s0_2 subject = (i3.s0_2) this.subject;
                u1.v0_2 extra = (u1.v0_2) this.extra;
                u1.w0_2 onAction = (u1.w0_2) this.onAction;
                m0.s_2 onChange = (m0.s_2) this.onChange;
                kh.q_2 content = (kh.q_2) this.extraState;
                n2.v_2 composer = (n2.v_2) p1;
                ((Integer) p2).intValue();
                int updated = n2.b_2.t(this.changed | 1);
                u1.h8_2.c(this.modifier, subject, extra, onAction, onChange, content, composer, updated, this.defaults);
                break;
            }
        }
        return qg.m0_2.a;
    }
}
