/*
 * Dismisses one of four promotional cards. The branch fixed at construction picks which
 * SharedPreferences key to write, and the shared observable state is then set to false so callers
 * watching it can hide the card.
 */
package app.firefly.ui;

import android.content.SharedPreferences;
import compose.ObservableState;
import functions.NoArgFunction;
import core.Unit;

public final class CardDismissAction implements NoArgFunction {
    public final int branch;
    public final SharedPreferences preferences;
    public final ObservableState state;

    /**
     * Branches 0, 1 and 2 select specific cards, and any other value falls through to the awards
     * card in the default case.
     */
    public CardDismissAction(SharedPreferences sharedPreferences, ObservableState observableState, int i) {
        this.branch = i;
        this.preferences = sharedPreferences;
        this.state = observableState;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        // apply() saves asynchronously, so the state change on the next line does not wait for the
        // write to finish.
        switch (this.branch) {
            case 0:
                // This card stores a one-time boolean instead of a timestamp, so its dismissal
                // never expires.
                this.preferences.edit().putBoolean("calendar_pro_intro_13856_shown", true).apply();
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                // hidden for 14 days
                this.preferences.edit().putLong("pro_discovery_p53_card_dismissed_until", System.currentTimeMillis() + 1209600000).apply();
                this.state.setValue(Boolean.FALSE);
                break;
            case 2:
                // hidden for 30 days
                this.preferences.edit().putLong("calendar_pro_card_dismissed_until", System.currentTimeMillis() + 2592000000L).apply();
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                // hidden for 7 days
                this.preferences.edit().putLong("awards_card_dismissed_until", System.currentTimeMillis() + 604800000).apply();
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.instance;
    }
}
