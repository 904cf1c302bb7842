/*
 * Zero-argument wrapper that runs a captured action unless its skip flag is set, then returns
 * Unit.
 */
package app.firefly.ui;

import app.functions.Function0;
import kotlin.Unit;

public final class ConditionalInvoker implements Function0 {
    public final int type;
    public final boolean skip;
    public final Function0 action;

    public ConditionalInvoker(int type, Function0 action, boolean skip) {
        this.type = type;
        this.skip = skip;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches behave the same, so the type code does not change the outcome; with skip
        // true the action is never called.
        switch (this.type) {
            case 0:
                if (!this.skip) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!this.skip) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
