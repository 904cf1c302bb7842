/*
 * Defers a one-argument callback as a no-argument function. The string captured at construction is
 * passed to the callback each time invoke runs, and Unit is returned.
 */
package app.firefly.ui;

import kotlin.Unit;
import app.functions.Function0;
import app.functions.Function1;

public final class DelayedInvoker implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String value;

    public DelayedInvoker(Function1 callback, String value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Every kind, including any value outside 0 to 2, takes the same path, so kind never
        // changes the outcome; a null value is handed to the callback as it is.
        switch (this.kind) {
            case 0:
                {
                    this.callback.invoke(this.value);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    this.callback.invoke(this.value);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    this.callback.invoke(this.value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.callback.invoke(this.value);
                    return Unit.INSTANCE;
                }
        }
    }
}
