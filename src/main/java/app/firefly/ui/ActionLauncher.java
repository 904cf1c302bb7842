/*
 * Holds a BookViewModel and a callback so that one of three screens can be rendered later through
 * a two-argument invoke, picked by kind: 0 calls ProfileScreensKt.editProfileForm, 1 calls
 * PinSecurity.PinScreen, and any other value calls ScreenComposables.RedeemCodeScreen. Every
 * branch gets the same view model, callback and flag value, and the second argument is not read.
 */
package app.firefly.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLauncher implements Function2 {
    public final BookViewModel target;
    public final Function0 callback;

    public ActionLauncher(int $changed, int kind, BookViewModel target, Function0 callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    public final int kind;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The cast runs before the switch, so a first argument of the wrong type fails for every
        // kind.
        n2.v_2 composer = (n2.v_2) p0;
        switch (kind) {
            case 0: {
                int flags = n2.b_2.t(1);
                ProfileScreensKt.editProfileForm(target, callback, composer, flags);
                break;
            }
            case 1: {
                int flags = n2.b_2.t(1);
                PinSecurity.PinScreen(target, callback, composer, flags);
                break;
            }
            default: {
                int flags = n2.b_2.t(1);
                ScreenComposables.RedeemCodeScreen(target, callback, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
