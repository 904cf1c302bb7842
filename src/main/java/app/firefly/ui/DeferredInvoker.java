/*
 * Binds a one-argument action to a fixed argument so it can run later as a no-argument function.
 * Each call passes the same stored argument and returns Unit, and both kind branches behave the
 * same.
 */
package app.firefly.ui;

import core.Unit;
import functions.NoArgFunction;
import functions.OneArgFunction;

public final class DeferredInvoker implements NoArgFunction {
    public final int kind;

    public final OneArgFunction action;

    public final Object argument;

    /**
     * kind only picks the switch branch.
     */
    public DeferredInvoker(OneArgFunction action, Object argument, int i) {
        this.kind = i;
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
