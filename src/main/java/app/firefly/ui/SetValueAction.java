package app.firefly.ui;

import app.compose.MutableStateValue;
import app.functions.Function0;
import kotlin.Unit;

/**
 * Writes the option's status into the state, and both kinds do the same. The status is read at
 * invoke time, not at construction.
 */
public final class SetValueAction implements Function0 {
    public final int kind;
    public final FireflyShelfStatusOption value;
    public final MutableStateValue state;

    public SetValueAction(FireflyShelfStatusOption v, MutableStateValue state, int variant) {
        this.kind = variant;
        this.value = v;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.state.setValue(this.value.getStatus());
                return Unit.INSTANCE;
            }
            default: {
                this.state.setValue(this.value.getStatus());
                return Unit.INSTANCE;
            }
        }
    }
}
