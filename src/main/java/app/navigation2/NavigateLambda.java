/*
 * A no-argument callback that sends the held navigator to one of two routes, picked by the kind
 * fixed at construction, and returns Unit.
 */
package app.navigation2;

import app.capture.AppNavigator;
import app.functions.Function0;
import app.util.Unit;

import com.zalnelor.fireflybookdiary.MainActivity;

public final class NavigateLambda implements Function0 {
    public final int kind;
    public final AppNavigator navigator;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        AppNavigator navigator = this.navigator;
        switch (kind) {
            case 0:
                {
                    int i = MainActivity.DEFAULT_FLAG;
                    navigator.navigate("settings", new SetFlagAction(23));
                    return unit;
                }
            // Every kind other than 0 lands here, so an unexpected kind opens the "support" route
            // instead of failing.
            default:
                {
                    int i = MainActivity.DEFAULT_FLAG;
                    navigator.navigate("support", new SetFlagAction(21));
                    return unit;
                }
        }
    }

    public NavigateLambda(AppNavigator v1, int v2) {
        this.kind = v2;
        this.navigator = v1;
    }
}
