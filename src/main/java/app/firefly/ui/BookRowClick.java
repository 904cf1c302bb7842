/*
 * A no-argument callback that, when invoked, hands the holder's routeKey to the stored
 * one-argument callback and returns Unit.INSTANCE.
 */
package app.firefly.ui;

import kotlin.Unit;
import app.functions.Function0;
import app.functions.Function1;

public final class BookRowClick implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final FireflyShelf holder;

    public BookRowClick(Function1 callback, FireflyShelf holder, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Case 0 and every other kind value pass the same routeKey, so kind does not change the
        // result.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.holder.routeKey);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.holder.routeKey);
                return Unit.INSTANCE;
        }
    }
}
