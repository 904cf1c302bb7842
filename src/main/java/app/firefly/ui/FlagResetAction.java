/*
 * A no-argument action that writes one fixed value into a single state, picked by kind. Kinds 0, 5
 * to 9, 11, 23, 27, 28 and any kind outside 0 to 28 write TRUE. Kinds 1 to 4, 10, 12, 13, 16, 19,
 * 21 and 24 to 26 write FALSE. Kinds 14, 15, 17, 18, 20 and 22 write null.
 */
package app.firefly.ui;

import app.compose.MutableStateValue;
import kotlin.Unit;
import app.functions.Function0;

public final class FlagResetAction implements Function0 {
    /**
     * Set once in the constructor, so an instance writes the same value on every call, and calling
     * it twice has the same effect as calling it once.
     */
    public final int kind;
    /**
     * Receives only Boolean.TRUE, Boolean.FALSE or null, depending on kind.
     */
    public final MutableStateValue state;

    public FlagResetAction(int kind, MutableStateValue state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                state.setValue(Boolean.TRUE);
                break;
            }
            case 1: {
                state.setValue(Boolean.FALSE);
                break;
            }
            case 2: {
                state.setValue(Boolean.FALSE);
                break;
            }
            case 3: {
                state.setValue(Boolean.FALSE);
                break;
            }
            case 4: {
                state.setValue(Boolean.FALSE);
                break;
            }
            case 5: {
                state.setValue(Boolean.TRUE);
                break;
            }
            case 6: {
                state.setValue(Boolean.TRUE);
                break;
            }
            case 7: {
                state.setValue(Boolean.TRUE);
                break;
            }
            case 8: {
                state.setValue(Boolean.TRUE);
                break;
            }
            case 9: {
                state.setValue(Boolean.TRUE);
                break;
            }
            case 10: {
                state.setValue(Boolean.FALSE);
                break;
            }
            case 11: {
                state.setValue(Boolean.TRUE);
                break;
            }
            case 12: {
                state.setValue(Boolean.FALSE);
                break;
            }
            case 13: {
                state.setValue(Boolean.FALSE);
                break;
            }
            // Kinds 14, 15, 17, 18, 20 and 22 store null rather than FALSE, so any reader that
            // unboxes this state gets a NullPointerException after one of these runs.
            case 14: {
                state.setValue(null);
                break;
            }
            case 15: {
                state.setValue(null);
                break;
            }
            case 16: {
                state.setValue(Boolean.FALSE);
                break;
            }
            case 17: {
                state.setValue(null);
                break;
            }
            case 18: {
                state.setValue(null);
                break;
            }
            case 19: {
                state.setValue(Boolean.FALSE);
                break;
            }
            case 20: {
                state.setValue(null);
                break;
            }
            case 21: {
                state.setValue(Boolean.FALSE);
                break;
            }
            case 22: {
                state.setValue(null);
                break;
            }
            case 23: {
                state.setValue(Boolean.TRUE);
                break;
            }
            case 24: {
                state.setValue(Boolean.FALSE);
                break;
            }
            case 25: {
                state.setValue(Boolean.FALSE);
                break;
            }
            case 26: {
                state.setValue(Boolean.FALSE);
                break;
            }
            case 27: {
                state.setValue(Boolean.TRUE);
                break;
            }
            case 28: {
                state.setValue(Boolean.TRUE);
                break;
            }
            // Any kind not listed above, such as 29 or -1, lands here and writes TRUE, the same as
            // kind 0.
            default: {
                state.setValue(Boolean.TRUE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
