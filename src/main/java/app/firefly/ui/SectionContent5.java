/*
 * Renders a labelled text field as a two-argument function: mode 0 calls NoteFields.NoteTextField,
 * and any other mode calls QuoteFields.QuoteTextField, both with the same label, value, change
 * callback and modifier. The flags are always n2.b_2.t(49), whatever the changed constructor
 * argument or the second invoke argument holds.
 */
package app.firefly.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContent5 implements Function2 {
    public final int mode;
    public final String label;
    public final Function1 onValueChange;
    public final String value;
    public final b3.s_2 modifier;

    /**
     * changed is accepted but not stored, so it has no effect on invoke.
     */
    public SectionContent5(String label, Function1 onValueChange, String value, b3.s_2 modifier, int changed, int mode) {
        this.mode = mode;
        this.label = label;
        this.onValueChange = onValueChange;
        this.value = value;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only 0 is matched explicitly; every other mode value takes the quote-field branch.
        switch (mode) {
            case 0:
                {
                    n2.v_2 composer = (n2.v_2) o;
                    int flags = n2.b_2.t(49);
                    NoteFields.NoteTextField(label, this.onValueChange, value, modifier, composer, flags);
                    break;
                }
            default:
                {
                    n2.v_2 composer = (n2.v_2) o;
                    int flags = n2.b_2.t(49);
                    QuoteFields.QuoteTextField(label, this.onValueChange, value, modifier, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
