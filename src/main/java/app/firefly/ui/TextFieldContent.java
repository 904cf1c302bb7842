/*
 * Captures the inputs of a progress input row and, when invoked with a composer, forwards them all
 * to ProgressInputs.ProgressInputRow with fixed flags from n2.b_2.t(199729). The second invoke
 * argument is ignored, and the changed constructor argument is not kept, so neither affects the
 * call.
 */
package app.firefly.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final Function0 onConfirm;
    public final boolean confirmVisible;
    public final Function0 onDismiss;
    /**
     * current, total and maximum are passed on as they are, and no relation between them is
     * checked here.
     */
    public final int current;
    public final int total;
    public final int maximum;
    public final String label;

    public TextFieldContent(String value, Function1 onValueChange, boolean enabled, Function0 onConfirm,
            boolean confirmVisible, Function0 onDismiss, int current, int total, int maximum, String label,
            int changed) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.confirmVisible = confirmVisible;
        this.onDismiss = onDismiss;
        this.current = current;
        this.total = total;
        this.maximum = maximum;
        this.label = label;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        n2.v_2 composer = (n2.v_2) o;
        // A constant is used instead of the incoming flags, so the row gets the same flags on
        // every call.
        int flags = n2.b_2.t(199729);
        ProgressInputs.ProgressInputRow(value, onValueChange, this.enabled, onConfirm, confirmVisible, onDismiss, current,
                total, maximum, label, composer, flags);
        return Unit.INSTANCE;
    }
}
