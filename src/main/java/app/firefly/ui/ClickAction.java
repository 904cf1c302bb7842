/*
 * Runs one of several dismiss or back actions chosen by kind; each updates the shared state and,
 * in most cases, then calls onDone. Kind 0 clears the state to null. Kinds 1 to 3 reset a flag
 * through DashboardComposables.setFlag, and kinds 7 to 9 through
 * FireflyMessageComposables.setBooleanState. Kind 5, kinds 10 to 12 and every other value store
 * Boolean.FALSE. Kinds 4 and 6 act as a two-step back: they undo an inner state first and call
 * onDone only when there is nothing left to undo.
 */
package app.firefly.ui;

import core.Unit;
import app.export.ExportDestination;
import app.functions.Function0;
import app.message.FireflyMessageComposables;
import app.compose.MutableStateValue;

public final class ClickAction implements Function0 {

    public final Function0 onDone;
    public final MutableStateValue state;
    public final int kind;

    /**
     * The index argument is stored as kind and picks the branch in invoke. The state must hold the
     * type that branch reads, a String for 4 and an ExportDestination for 6; a non-null value of
     * another type makes the cast in invoke throw ClassCastException.
     */
    public ClickAction(int index, Function0 onDone, MutableStateValue state) {
        this.kind = index;
        this.onDone = onDone;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int index = this.kind;
        if (index == 0) {
            // The state is changed before onDone runs, so onDone is called after the cleared value
            // is already stored.
            this.state.setValue(null);
            this.onDone.invoke();
            return Unit.INSTANCE;
        }
        if (index == 1) {
            DashboardComposables.setFlag(this.state, false);
            this.onDone.invoke();
            return Unit.INSTANCE;
        }
        if (index == 2) {
            DashboardComposables.setFlag(this.state, false);
            this.onDone.invoke();
            return Unit.INSTANCE;
        }
        if (index == 3) {
            DashboardComposables.setFlag(this.state, false);
            this.onDone.invoke();
            return Unit.INSTANCE;
        }
        if (index == 4) {
            MutableStateValue ms = this.state;
            // Stored text is cleared without calling onDone. A first press with text present sets
            // null, and a second press then calls onDone.
            if (((String) ms.getValue()) != null) {
                ms.setValue(null);
            } else {
                this.onDone.invoke();
            }
            return Unit.INSTANCE;
        }
        if (index == 5) {
            this.state.setValue(Boolean.FALSE);
            this.onDone.invoke();
            return Unit.INSTANCE;
        }
        if (index == 6) {
            MutableStateValue ms = this.state;
            // From OTHER_EXPORTS the state steps back to HOME and onDone is not called. From any
            // other destination, onDone is called and the state is left unchanged.
            if (((ExportDestination) ms.getValue()) == ExportDestination.OTHER_EXPORTS) {
                ms.setValue(ExportDestination.HOME);
            } else {
                this.onDone.invoke();
            }
            return Unit.INSTANCE;
        }
        if (index == 7) {
            FireflyMessageComposables.setBooleanState(this.state, false);
            this.onDone.invoke();
            return Unit.INSTANCE;
        }
        if (index == 8) {
            FireflyMessageComposables.setBooleanState(this.state, false);
            this.onDone.invoke();
            return Unit.INSTANCE;
        }
        if (index == 9) {
            FireflyMessageComposables.setBooleanState(this.state, false);
            this.onDone.invoke();
            return Unit.INSTANCE;
        }
        if (index == 10) {
            this.state.setValue(Boolean.FALSE);
            this.onDone.invoke();
            return Unit.INSTANCE;
        }
        if (index == 11) {
            this.state.setValue(Boolean.FALSE);
            this.onDone.invoke();
            return Unit.INSTANCE;
        }
        if (index == 12) {
            this.state.setValue(Boolean.FALSE);
            this.onDone.invoke();
            return Unit.INSTANCE;
        }
        this.state.setValue(Boolean.FALSE);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
