/*
 * Wraps one of two dialog contents as a two-argument function. Mode 0, set by the constructor that
 * takes a BookViewModel, calls QuoteFields.QuoteEditor; mode 1, set by the String constructor,
 * calls TextInputDialog.TextInputDialog. subject and extra change type with the mode, so invoke
 * casts them according to the constructor that set the mode. Both branches pass changed with bit 0
 * forced on through n2.b_2.t, and they pass defaults unchanged.
 */
package app.firefly.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldContent implements Function2 {
    /**
     * Only 0 is matched explicitly; every other value, including the 1 set by the String
     * constructor, takes the default branch.
     */
    public final int mode;
    public final Object subject;
    public final Function0 onDismiss;
    public final Function1 onChange;
    public final Object extra;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    /**
     * Keeps the String subject in subject and text in extra, which is where the default branch
     * casts them back.
     */
    public FieldContent(Function0 onDismiss, String subject, Function1 onChange, boolean enabled, String text, int changed,
            int defaults) {
        mode = 1;
        this.onDismiss = onDismiss;
        this.subject = subject;
        this.onChange = onChange;
        this.enabled = enabled;
        extra = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Stores the content function in extra, which case 0 casts back to Function2.
     */
    public FieldContent(BookViewModel subject, Function0 onDismiss, Function1 onChange, Function2 content, boolean enabled,
            int changed, int defaults) {
        mode = 0;
        this.subject = subject;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        extra = content;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (mode) {
            case 0:
                {
                    BookViewModel viewModel = (BookViewModel) this.subject;
                    Function2 content = (Function2) extra;
                    n2.v_2 composer = (n2.v_2) o;
                    // changed | 1 forces bit 0 on; for example, changed 6 becomes 7 before it is
                    // passed to n2.b_2.t.
                    int flags = n2.b_2.t(changed | 1);
                    QuoteFields.QuoteEditor(viewModel, onDismiss, this.onChange, content, enabled, composer, flags, defaults);
                    break;
                }
            default:
                {
                    String subject = (String) this.subject;
                    String text = (String) extra;
                    n2.v_2 composer = (n2.v_2) o;
                    int flags = n2.b_2.t(changed | 1);
                    // b3.r_2.a always fills the second parameter, so this constructor offers no
                    // way to pass another value there.
                    TextInputDialog.TextInputDialog(onDismiss, b3.r_2.a, subject, this.onChange, enabled, text, composer,
                            flags, defaults);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
