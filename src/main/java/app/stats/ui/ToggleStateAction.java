/*
 * No-argument callback whose actionIndex picks one fixed operation on the single MutableStateValue
 * given to its constructor. Most indices write true or false, one writes ExportSheetState.CLOSED,
 * and two instead read the held value as a function and return what it yields.
 */
package app.stats.ui;

import app.compose.MutableStateValue;
import app.functions.Func0;
import app.functions.Func1;
import base.UnitValue;
import gestures.CallbackState;
import lists.ListStateHolder;

public final class ToggleStateAction implements Func0 {

    public final int actionIndex;

    public final MutableStateValue stateHolder;

    public ToggleStateAction(int actionIndex, MutableStateValue stateHolder) {
        this.actionIndex = actionIndex;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        // Indices 5, 8 and 14 set true; 1, 3, 4, 6, 7, 9 to 12 and every unmatched index set
        // false, each returning UnitValue.INSTANCE.
        switch (this.actionIndex) {
            case 0:
                // Index 0 writes ExportSheetState.CLOSED, so the holder paired with it holds that
                // type rather than a Boolean.
                this.stateHolder.setValue(ExportSheetState.CLOSED);
                return UnitValue.INSTANCE;
            case 1:
                this.stateHolder.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 2:
                // Index 2 writes nothing: it wraps the held value, which must be a Func1, in a new
                // CallbackState and returns it; any other held type throws ClassCastException.
                return new CallbackState((Func1) this.stateHolder.getValue());
            case 3:
                this.stateHolder.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 4:
                this.stateHolder.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 5:
                this.stateHolder.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 6:
                this.stateHolder.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 7:
                this.stateHolder.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 8:
                this.stateHolder.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 9:
                this.stateHolder.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 10:
                this.stateHolder.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 11:
                this.stateHolder.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 12:
                this.stateHolder.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 13:
                // Index 13 calls the held Func0 and returns its result cast to ListStateHolder, so
                // the holder must contain a Func0 producing one.
                return (ListStateHolder) ((Func0) this.stateHolder.getValue()).invoke();
            case 14:
                this.stateHolder.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            default:
                this.stateHolder.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
        }
    }
}
