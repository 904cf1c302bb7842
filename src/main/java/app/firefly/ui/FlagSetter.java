/*
 * Packages one fixed update to a shared MutableStateValue as a no-argument function, so a UI
 * element can run it later without holding its own logic. The kind chosen at construction selects
 * what is written, and invoke always returns Unit. Every call writes the same state object, so
 * repeated calls of a constant-writing kind leave the same result, while the toggling kinds flip
 * the value on each call.
 */
package app.firefly.ui;

import kotlin.Unit;
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;
import app.compose.MutableStateValue;
import app.functions.Function0;

public final class FlagSetter implements Function0 {
    public final int kind;
    public final MutableStateValue state;

    public FlagSetter(int kind, MutableStateValue state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each kind stands for one state update: set, clear, toggle or reset
        switch (kind) {
            // Kinds 0 to 8, 13, 14, 21 to 23, 26 and any value outside 0 to 28 write false.
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue(Boolean.FALSE);
                break;
            case 2:
                this.state.setValue(Boolean.FALSE);
                break;
            case 3:
                this.state.setValue(Boolean.FALSE);
                break;
            case 4:
                this.state.setValue(Boolean.FALSE);
                break;
            case 5:
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                this.state.setValue(Boolean.FALSE);
                break;
            case 7:
                this.state.setValue(Boolean.FALSE);
                break;
            case 8:
                this.state.setValue(Boolean.FALSE);
                break;
            case 9:
                {
                    // Kinds 9, 12 and 25 read the current value and write its negation, so true
                    // becomes false; the cast and unboxing throw if the state holds null or a
                    // non-Boolean.
                    MutableStateValue state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    break;
                }
            case 10:
                // Unlike the other kinds, this write goes through CalendarScreensKt.setVisibleFlag
                // with true.
                CalendarScreensKt.setVisibleFlag(this.state, true);
                break;
            case 11:
                // Kinds 11, 15, 16, 18 to 20, 27 and 28 write true.
                this.state.setValue(Boolean.TRUE);
                break;
            case 12:
                {
                    MutableStateValue state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    break;
                }
            case 13:
                this.state.setValue(Boolean.FALSE);
                break;
            case 14:
                this.state.setValue(Boolean.FALSE);
                break;
            case 15:
                this.state.setValue(Boolean.TRUE);
                break;
            case 16:
                this.state.setValue(Boolean.TRUE);
                break;
            case 17:
                {
                    // This kind stores a String, the raw form of the EXACT completion date
                    // precision, so this state holds text rather than a Boolean.
                    String raw = CompletionDatePrecision.EXACT.getRaw();
                    this.state.setValue(raw);
                    break;
                }
            case 18:
                this.state.setValue(Boolean.TRUE);
                break;
            case 19:
                this.state.setValue(Boolean.TRUE);
                break;
            case 20:
                this.state.setValue(Boolean.TRUE);
                break;
            case 21:
                this.state.setValue(Boolean.FALSE);
                break;
            case 22:
                this.state.setValue(Boolean.FALSE);
                break;
            case 23:
                this.state.setValue(Boolean.FALSE);
                break;
            case 24:
                // Kind 24 writes null, the only kind that empties the state instead of storing a
                // value.
                this.state.setValue(null);
                break;
            case 25:
                {
                    MutableStateValue state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    break;
                }
            case 26:
                this.state.setValue(Boolean.FALSE);
                break;
            case 27:
                this.state.setValue(Boolean.TRUE);
                break;
            case 28:
                this.state.setValue(Boolean.TRUE);
                break;
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        // The switch yields no value of its own, so Unit is returned to meet the Function0
        // contract.
        return Unit.INSTANCE;
    }
}
