/*
 * Stores the arguments of one of six composable calls so they can be replayed as a two-argument
 * lambda. Each constructor writes its arguments into the same shared fields and fixes kind. invoke
 * switches on kind, casts each field back to the type that constructor gave it, and calls the
 * matching target with the composer from the first argument. The second argument is not read.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;

public final class ScreenContentLambda7 implements kh.p_2 {
    /**
     * Shared slots change meaning with kind. For example, layout holds an Integer for kind 0, a
     * modifier for kind 2 and a kh.a_2 for kind 1. Any edit must keep each constructor and its
     * invoke case in step, or a cast will fail.
     */
    public final Object layout;
    public final int kind;
    public final int flags;
    public final Object model;
    public final boolean enabled;
    public final qg.m_2 onClick;
    public final Object style;
    public final Object target;
    public final Object name;

    /**
     * For kind 0, flags is plain data: invoke passes it as the third argument of BookCoverSection
     * and does not derive dirty bits from it.
     */
    public ScreenContentLambda7(Book book, Object obj, int flags, boolean z, BookCatalogStats bookCatalogStats, Integer num, kh.l_2 function1, kh.a_2 function0, int i2) {
        this.kind = 0;
        this.target = book;
        this.name = obj;
        this.flags = flags;
        this.enabled = z;
        this.model = bookCatalogStats;
        this.layout = num;
        this.style = function1;
        this.onClick = function0;
    }

    public ScreenContentLambda7(k4.a_2 target, kh.a_2 onClick, k3.l_2 name, k3.l_2 model, b3.s_2 layout, boolean enabled, u1.a1_2 style, int flags) {
        this.kind = 2;
        this.target = target;
        this.onClick = onClick;
        this.name = name;
        this.model = model;
        this.layout = layout;
        this.enabled = enabled;
        this.style = style;
        this.flags = flags;
    }

    public ScreenContentLambda7(kh.a_2 onClick, b3.s_2 target, boolean enabled, i3.s0_2 name, u1.p5_2 model, m0.s_2 layout, w2.c_2 style, int flags) {
        this.kind = 3;
        this.onClick = onClick;
        this.target = target;
        this.enabled = enabled;
        this.name = name;
        this.model = model;
        this.layout = layout;
        this.style = style;
        this.flags = flags;
    }

    public ScreenContentLambda7(kh.p_2 target, kh.a_2 onClick, b3.s_2 name, kh.p_2 model, boolean enabled, u1.z5_2 layout, androidx.compose.foundation.layout.f2_2 style, int flags) {
        this.kind = 4;
        this.target = target;
        this.onClick = onClick;
        this.name = name;
        this.model = model;
        this.enabled = enabled;
        this.layout = layout;
        this.style = style;
        this.flags = flags;
    }

    public ScreenContentLambda7(u1.ga_2 target, b3.s_2 name, boolean enabled, u1.r9_2 model, r0.m_2 layout, w2.c_2 style, w2.c_2 onClick, int flags) {
        this.kind = 5;
        this.target = target;
        this.name = name;
        this.enabled = enabled;
        this.model = model;
        this.layout = layout;
        this.style = style;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * Although declared last, this constructor sets kind 1, so kind numbers do not follow
     * declaration order.
     */
    public ScreenContentLambda7(androidx.compose.foundation.layout.f2_2 target, boolean enabled, String name, kh.a_2 onClick, kh.a_2 model, kh.a_2 layout, kh.a_2 style, int flags) {
        this.kind = 1;
        this.target = target;
        this.enabled = enabled;
        this.name = name;
        this.onClick = onClick;
        this.model = model;
        this.layout = layout;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                n2.v_2 c = (n2.v_2) obj;
                // Kind 0 takes its dirty value from the fixed constant 12582913 rather than from
                // flags.
                int $dirty = n2.b_2.t(12582913);
                BookDetailComposables.BookCoverSection((Book) this.target, this.name, this.flags, this.enabled, (BookCatalogStats) this.model, (Integer) this.layout, (kh.l_2) this.style, (kh.a_2) this.onClick, c, $dirty);
                break;
            }
            case 1: {
                n2.v_2 c = (n2.v_2) obj;
                // Every other kind computes dirty bits as n2.b_2.t(flags | 1). For flags 0x30, the
                // argument is 0x31.
                int $dirty = n2.b_2.t(this.flags | 1);
                LibraryImportScreens.ImportContent((androidx.compose.foundation.layout.f2_2) this.target, this.enabled, (String) this.name, (kh.a_2) this.onClick, (kh.a_2) this.model, (kh.a_2) this.layout, (kh.a_2) this.style, c, $dirty);
                break;
            }
            case 2: {
                n2.v_2 c = (n2.v_2) obj;
                int $dirty = n2.b_2.t(this.flags | 1);
                u1.c1_2.c((k4.a_2) this.target, (kh.a_2) this.onClick, (k3.l_2) this.name, (k3.l_2) this.model, (b3.s_2) this.layout, this.enabled, (u1.a1_2) this.style, c, $dirty);
                break;
            }
            case 3: {
                n2.v_2 c = (n2.v_2) obj;
                int $dirty = n2.b_2.t(this.flags | 1);
                u1.h8_2.u((kh.a_2) this.onClick, (b3.s_2) this.target, this.enabled, (i3.s0_2) this.name, (u1.p5_2) this.model, (m0.s_2) this.layout, (w2.c_2) this.style, c, $dirty);
                break;
            }
            case 4: {
                n2.v_2 c = (n2.v_2) obj;
                int $dirty = n2.b_2.t(this.flags | 1);
                u1.e6_2.b((kh.p_2) this.target, (kh.a_2) this.onClick, (b3.s_2) this.name, (kh.p_2) this.model, this.enabled, (u1.z5_2) this.layout, (androidx.compose.foundation.layout.f2_2) this.style, c, $dirty);
                break;
            }
            // Kind 5 and any other unmatched value reach here. Only the constructor taking a
            // u1.ga_2 sets 5.
            default: {
                n2.v_2 c2 = (n2.v_2) obj;
                int $dirty2 = n2.b_2.t(this.flags | 1);
                u1.fa_2.c((u1.ga_2) this.target, (b3.s_2) this.name, this.enabled, (u1.r9_2) this.model, (r0.m_2) this.layout, (w2.c_2) this.style, (w2.c_2) this.onClick, c2, $dirty2);
                break;
            }
        }
        return qg.m0_2.a;
    }
}
