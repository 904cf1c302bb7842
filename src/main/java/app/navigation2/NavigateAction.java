/*
 * Zero-argument callback in which index picks a destination for the navigator. Many indices call
 * MainActivity.ensureDashboardRoute with it. The rest either call the static a7.w0_2.n with a
 * route, or call navigator.m with a route and an options object built from NavOptionsAction,
 * RouteOptionsAction, ScreenOptionsAction or DestinationOptionsAction. Every path returns Unit.
 */
package app.navigation2;

import com.zalnelor.fireflybookdiary.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    public final int index;

    public final a7.w0_2 navigator;

    public NavigateAction(a7.w0_2 appNavigator, int i) {
        this.index = i;
        this.navigator = appNavigator;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Indices 0, 2, 4, 5, 6, 8, 9 and 11 all call ensureDashboardRoute, as does the
                // default (28 and above, or negative), so any unlisted index gets this behavior.
                MainActivity.ensureDashboardRoute(this.navigator);
                return Unit.INSTANCE;
            case 1:
                // Indices 1 and 3 are identical. The scanner route goes through n with a null
                // third argument and 6, the same pairing used elsewhere for routes without
                // options.
                a7.w0_2.n(this.navigator, "scanner", null, 6);
                return Unit.INSTANCE;
            case 2:
                MainActivity.ensureDashboardRoute(this.navigator);
                return Unit.INSTANCE;
            case 3:
                a7.w0_2.n(this.navigator, "scanner", null, 6);
                return Unit.INSTANCE;
            case 4:
                MainActivity.ensureDashboardRoute(this.navigator);
                return Unit.INSTANCE;
            case 5:
                MainActivity.ensureDashboardRoute(this.navigator);
                return Unit.INSTANCE;
            case 6:
                MainActivity.ensureDashboardRoute(this.navigator);
                return Unit.INSTANCE;
            case 7:
                // profile is reached from two indices with different options objects:
                // NavOptionsAction 4 here and ScreenOptionsAction 21 at index 12.
                this.navigator.m("profile", new NavOptionsAction(4));
                return Unit.INSTANCE;
            case 8:
                MainActivity.ensureDashboardRoute(this.navigator);
                return Unit.INSTANCE;
            case 9:
                MainActivity.ensureDashboardRoute(this.navigator);
                return Unit.INSTANCE;
            case 10: {
                // Index 10 is the only one that gives n an options value. RouteOptionsAction 18 is
                // first passed through kotlin.text.p_2.D, and the trailing argument is 4 rather
                // than the 6 used when the third argument is null.
                RouteOptionsAction options = new RouteOptionsAction(18);
                a7.w0_2.n(this.navigator, "pro_showcase_calendar", kotlin.text.p_2.D(options), 4);
                return Unit.INSTANCE;
            }
            case 11:
                MainActivity.ensureDashboardRoute(this.navigator);
                return Unit.INSTANCE;
            case 12:
                this.navigator.m("profile", new ScreenOptionsAction(21));
                return Unit.INSTANCE;
            case 13:
                // From index 13 through 27, each index passes a different route to navigator.m
                // with its own options object. Changing a route string here leaves the options
                // paired with it unchanged.
                this.navigator.m("settings", new NavOptionsAction(12));
                return Unit.INSTANCE;
            case 14:
                this.navigator.m("pin_setup", new NavOptionsAction(5));
                return Unit.INSTANCE;
            case 15:
                this.navigator.m("help", new NavOptionsAction(13));
                return Unit.INSTANCE;
            case 16:
                this.navigator.m("about", new DestinationOptionsAction(2));
                return Unit.INSTANCE;
            case 17:
                this.navigator.m("support", new ScreenOptionsAction(10));
                return Unit.INSTANCE;
            case 18:
                this.navigator.m("rate_app", new RouteOptionsAction(26));
                return Unit.INSTANCE;
            case 19:
                this.navigator.m("timeline", new RouteOptionsAction(27));
                return Unit.INSTANCE;
            case 20:
                this.navigator.m("rewards", new ScreenOptionsAction(15));
                return Unit.INSTANCE;
            case 21:
                this.navigator.m("awards", new RouteOptionsAction(16));
                return Unit.INSTANCE;
            case 22:
                this.navigator.m("export", new NavOptionsAction(27));
                return Unit.INSTANCE;
            case 23:
                this.navigator.m("collections", new ScreenOptionsAction(17));
                return Unit.INSTANCE;
            case 24:
                this.navigator.m("all_quotes", new RouteOptionsAction(24));
                return Unit.INSTANCE;
            case 25:
                this.navigator.m("all_notes", new RouteOptionsAction(0));
                return Unit.INSTANCE;
            case 26:
                this.navigator.m("backup", new RouteOptionsAction(3));
                return Unit.INSTANCE;
            case 27:
                this.navigator.m("import_library", new RouteOptionsAction(9));
                return Unit.INSTANCE;
            default:
                MainActivity.ensureDashboardRoute(this.navigator);
                return Unit.INSTANCE;
        }
    }
}
