/*
 * Clears a completion date by writing false to the shared picker-visibility state and then passing
 * a null date with UNKNOWN precision to the selection callback. Both kind branches run the same
 * two steps and return Unit.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;
import compose.ObservableState;
import core.Unit;
import functions.Function2;
import functions.NoArgFunction;

public final class CompletionDateResetAction implements NoArgFunction {
    public final int kind;

    public final Function2 onSelected;

    public final ObservableState showPickerState;

    /**
     * kind only chooses a switch branch, and every value gives the same behaviour.
     */
    public CompletionDateResetAction(Function2 onSelected, ObservableState showPickerState, int i) {
        this.kind = i;
        this.onSelected = onSelected;
        this.showPickerState = showPickerState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The picker state is written before the callback runs, so the callback already
                // sees the picker marked hidden.
                this.showPickerState.setValue(Boolean.FALSE);
                this.onSelected.invoke(null, CompletionDatePrecision.UNKNOWN);
                return Unit.INSTANCE;
            default:
                this.showPickerState.setValue(Boolean.FALSE);
                this.onSelected.invoke(null, CompletionDatePrecision.UNKNOWN);
                return Unit.INSTANCE;
        }
    }
}
