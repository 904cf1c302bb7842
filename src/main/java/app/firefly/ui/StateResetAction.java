/*
 * Supplies a no-argument callback that, when invoked, writes a value fixed by the constructor's
 * kind into one held n2.g2_2 state. Most kinds call setValue directly with false, true or null.
 * Kinds 0, 9, 10, 14, 15 and 28 pass the state to a BookDetailComposables helper instead. Nothing
 * is read from the state first, and the result is always Unit.
 */
package app.firefly.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    /**
     * One instance always targets this same object, and the value written depends only on kind.
     */
    public final n2.g2_2 state;

    public StateResetAction(int kind, n2.g2_2 state) {
        this.kind = kind;
        this.state = state;
    }

    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Kinds 0 and 28 use this helper with false and true. Kinds 9 and 10 use
                // setToggleState the same way, with true and false.
                BookDetailComposables.setBooleanState(state, false);
                break;
            } case 1: {
                // Null is written only by kinds 1, 4 and 12 and by the default branch, so the
                // state must accept null for those kinds.
                state.setValue(null);
                break;
            } case 2: {
                state.setValue(false);
                break;
            } case 3: {
                state.setValue(false);
                break;
            } case 4: {
                state.setValue(null);
                break;
            } case 5: {
                state.setValue(false);
                break;
            } case 6: {
                // True is written directly by kinds 6, 11, 16, 18 and 23; every other non-null
                // direct write uses false.
                state.setValue(true);
                break;
            } case 7: {
                state.setValue(false);
                break;
            } case 8: {
                state.setValue(false);
                break;
            } case 9: {
                BookDetailComposables.setToggleState(state, true);
                break;
            } case 10: {
                BookDetailComposables.setToggleState(state, false);
                break;
            } case 11: {
                state.setValue(true);
                break;
            } case 12: {
                state.setValue(null);
                break;
            } case 13: {
                state.setValue(false);
                break;
            } case 14: {
                BookDetailComposables.clearExpandedFlag(state);
                break;
            } case 15: {
                BookDetailComposables.clearDismissFlag(state);
                break;
            } case 16: {
                state.setValue(true);
                break;
            } case 17: {
                state.setValue(false);
                break;
            } case 18: {
                state.setValue(true);
                break;
            } case 19: {
                state.setValue(false);
                break;
            } case 20: {
                state.setValue(false);
                break;
            } case 21: {
                state.setValue(false);
                break;
            } case 22: {
                state.setValue(false);
                break;
            } case 23: {
                state.setValue(true);
                break;
            } case 24: {
                state.setValue(false);
                break;
            } case 25: {
                state.setValue(false);
                break;
            } case 26: {
                state.setValue(false);
                break;
            } case 27: {
                state.setValue(false);
                break;
            } case 28: {
                BookDetailComposables.setBooleanState(state, true);
                break;
            } default: {
                state.setValue(null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
