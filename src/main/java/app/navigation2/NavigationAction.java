/*
 * Runs one of several navigation moves, picked by the integer route fixed at construction. Each
 * branch first notifies the view model, then drives the navigator. Route 0 only pops the back
 * stack and route 1 navigates to "home". Every other route tries a pop and navigates to "profile"
 * only if that pop reports false.
 */
package app.navigation2;

import app.capture.AppNavigator;
import com.zalnelor.fireflybookdiary.MainActivity;
import core.Unit;
import firefly.BookViewModel;
import app.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int route;
    public final BookViewModel host;
    public final AppNavigator navigator;

    public NavigationAction(BookViewModel host, AppNavigator navigator, int route) {
        this.route = route;
        this.host = host;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        int route = this.route;
        Unit unit = Unit.INSTANCE;
        AppNavigator navigator = this.navigator;
        BookViewModel host = this.host;
        // Any route other than 0, 1 or 2 takes the default branch, so routes 3 and -1 behave the
        // same.
        switch (route) {
            case 0:
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                host.onLeaveScreen();
                navigator.popBackStack();
                return unit;
            case 1:
                int defaultFlag2 = MainActivity.DEFAULT_FLAG;
                host.onLeaveScreen();
                FitResult fitResult = new FitResult(20);
                // Throws NullPointerException here if navigator is null, before the static
                // navigate call uses it.
                navigator.getClass();
                AppNavigator.navigate(navigator, "home", kotlin.text.p_2.D(fitResult), 4);
                return unit;
            case 2:
                int defaultFlag3 = MainActivity.DEFAULT_FLAG;
                host.onProfileSelected();
                // popBackStack returns a boolean, and the "profile" destination is pushed only
                // when it returns false, so an existing back entry is preferred over a new one.
                if (!navigator.popBackStack()) {
                    AppNavigator.navigate(navigator, "profile", kotlin.text.p_2.D(new ExportPanelLambda(18)), 4);
                }
                return unit;
            default:
                int defaultFlag4 = MainActivity.DEFAULT_FLAG;
                host.onProfileRequested();
                if (!navigator.popBackStack()) {
                    AppNavigator.navigate(navigator, "profile", kotlin.text.p_2.D(new AccentStyle(3)), 4);
                }
                return unit;
        }
    }
}
