/*
 * Click action that switches the input mode and sets a text value. Kind 0 selects MANUAL and any
 * other kind selects OCR. Both branches write the mode first and then the same captured string
 * into the value state on every call.
 */
package app.firefly.ui;

import app.compose.MutableStateValue;
import app.functions.Function0;
import app.kotlin.Unit;

public final class InputModeAction implements Function0 {
    public final int kind;
    /**
     * The same string is written on each invoke, so repeated clicks reset the value state to it.
     */
    public final String value;
    public final MutableStateValue modeState;
    public final MutableStateValue valueState;

    public InputModeAction(String value, MutableStateValue modeState, MutableStateValue valueState, int kind) {
        this.kind = kind;
        this.value = value;
        this.modeState = modeState;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    InputMode mode = InputMode.MANUAL;
                    this.modeState.setValue(mode);
                    this.valueState.setValue(this.value);
                    break;
                }
            default:
                {
                    InputMode mode = InputMode.OCR;
                    this.modeState.setValue(mode);
                    this.valueState.setValue(this.value);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
