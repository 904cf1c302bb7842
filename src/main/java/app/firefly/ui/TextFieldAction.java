/*
 * Confirm callback for a text input: each kind reads a value from one state holder, passes it to
 * $onConfirm and sets a holder to false. Kinds 0 and 2 and the default read $isNumeric and clear
 * $onExport after confirming. Kind 1 swaps the roles and clears $isNumeric before reading
 * $onExport.
 */
package app.firefly.ui;

import base.Unit;
import app.compose.MutableStateValue;
import app.functions.Function0;
import app.functions.Function1;

public final class TextFieldAction implements Function0 {
    public final int $kind;
    public final Function1 $onConfirm;
    public final MutableStateValue $isNumeric;
    public final MutableStateValue $onExport;

    public TextFieldAction(Function1 onConfirm, MutableStateValue isNumeric, MutableStateValue onExport, int kind) {
        this.$kind = kind;
        this.$onConfirm = onConfirm;
        this.$isNumeric = isNumeric;
        this.$onExport = onExport;
    }

    @Override
    public Object invoke() {
        switch (this.$kind) {
            case 0: {
                // $isNumeric must hold a String here, or the cast throws ClassCastException.
                String f = (String) this.$isNumeric.getValue();
                this.$onConfirm.invoke(f);
                this.$onExport.setValue(Boolean.FALSE);
                break;
            }
            // The flag is cleared first, so $onConfirm runs with $isNumeric already false.
            case 1: {
                Boolean bool = Boolean.FALSE;
                this.$isNumeric.setValue(bool);
                String value = (String) this.$onExport.getValue();
                this.$onConfirm.invoke(value);
                break;
            }
            case 2: {
                // Confirm the trimmed text
                String sc = kotlin.text.o_2.z0((String) this.$isNumeric.getValue()).toString();
                this.$onConfirm.invoke(sc);
                this.$onExport.setValue(Boolean.FALSE);
                break;
            }
            default: {
                // Confirm the number clamped to 0..10
                int num = ((Number) this.$isNumeric.getValue()).intValue();
                Integer clamped = androidx.work.impl.r_2.i(num, 0, 10);
                this.$onConfirm.invoke(clamped);
                this.$onExport.setValue(Boolean.FALSE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
