/*
 * A click handler that writes the status of the captured shelf option into a state holder. Both
 * kind values do the same thing.
 */
package app.firefly.ui;

import app.compose.MutableStateValue;
import app.functions.Function0;
import kotlin.Unit;

public final class SetValueAction implements Function0 {
    public final int kind;
    public final FireflyShelfStatusOption option;
    public final MutableStateValue state;

    public SetValueAction(FireflyShelfStatusOption option, MutableStateValue state, int kind) {
        this.kind = kind;
        this.option = option;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // getStatus is read when the handler runs, not when it is built.
                this.state.setValue(this.option.getStatus());
                return Unit.INSTANCE;
            }
            default: {
                this.state.setValue(this.option.getStatus());
                return Unit.INSTANCE;
            }
        }
    }
}
