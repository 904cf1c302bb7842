/*
 * Zero-argument callback that passes its stored DashboardShelfItem to the wrapped action and
 * returns Unit. Both switch branches make the same call, so index does not change the outcome.
 */
package app.firefly.ui;

import app.functions.Function0;
import app.functions.Function1;
import kotlin.Unit;

public final class DelegatingAction implements Function0 {
    public final int index;
    public final Function1 action;
    public final DashboardShelfItem argument;

    public DelegatingAction(Function1 action, DashboardShelfItem argument, int index) {
        this.index = index;
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.action.invoke(this.argument);
                break;
            default:
                this.action.invoke(this.argument);
                break;
        }
        return Unit.INSTANCE;
    }
}
