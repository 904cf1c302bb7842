/*
 * Zero-argument callback that, when enabled is true, passes one of four fixed route strings with a
 * matching options object to navigator.m, chosen by index, and returns Unit either way.
 */
package app.navigation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardCollectionAction implements Function0 {
    public final int index;

    public final boolean enabled;
    public final a7.w0_2 navigator;

    public CardCollectionAction(boolean z, a7.w0_2 appNavigator, int i) {
        this.index = i;
        this.enabled = z;
        this.navigator = appNavigator;
    }

    @Override
    public final Object invoke() {
        // Index 0 and every index other than 1 or 2 both target card_collection, but with
        // different options (NavOptionsAction 20 versus ScreenOptionsAction 19). Indices 1 and 2
        // both target pack_opening.
        switch (this.index) {
            case 0:
                if (this.enabled) {
                    this.navigator.m("card_collection", new NavOptionsAction(20));
                }
                return Unit.INSTANCE;
            case 1:
                if (this.enabled) {
                    this.navigator.m("pack_opening", new RouteOptionsAction(25));
                }
                return Unit.INSTANCE;
            case 2:
                if (this.enabled) {
                    this.navigator.m("pack_opening", new ScreenOptionsAction(16));
                }
                return Unit.INSTANCE;
            default:
                if (this.enabled) {
                    this.navigator.m("card_collection", new ScreenOptionsAction(19));
                }
                return Unit.INSTANCE;
        }
    }
}
