/*
 * Maps a fixed route id to one step on an AppNavigator, as a no-argument callback returning Unit.
 * The step opens a legal, lab, profile, access code, PIN, rewards, showcase, widget or import
 * route, pops the back stack, or falls back to the dashboard. The three-argument constructor
 * always sets id 14, while the two-argument one takes any id from the caller. Its numbering is
 * separate from NavAction's, so one number can lead to different screens in the two classes.
 */
package app.navigation2;

import com.zalnelor.fireflybookdiary.MainActivity;

import app.capture.AppNavigator;
import app.core.Unit;
import app.firefly.ui.BookViewModel;
import app.functions.Function0;

public final class NavRouteAction implements Function0 {
    /**
     * Set once per instance; each invoke switches on it again, so repeated calls repeat the same
     * navigation.
     */
    public final int routeId;
    public final AppNavigator navigator;

    /**
     * With the id fixed at 14, invoke always opens pro_showcase_share with SetFlagAction(0).
     */
    public NavRouteAction(AppNavigator appNavigator, BookViewModel bookViewModel, MainActivity mainActivity) {
        this.routeId = 14;
        this.navigator = appNavigator;
    }

    // Each route id selects one navigation target.
    @Override // app.functions.Function0
    public final Object invoke() {
        int routeId = this.routeId;
        Unit unit = Unit.INSTANCE;
        AppNavigator navigator = this.navigator;
        // Branches either navigate with a builder object, call navigateTo$default with a builder
        // wrapped by kotlin.text.p_2.D (last argument 4) or with null (last argument 6), or pop
        // the back stack.
        switch (routeId) {
            case 0:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    navigator.navigate("legal/privacy", new FlagSetterLambda(8));
                    return unit;
                }
            case 1:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    navigator.navigate("legal/terms", new FlagSetterLambda(11));
                    return unit;
                }
            case 2:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    // firefly_lab is reached by both id 2 and id 27, with FlagSetterLambda(29) and
                    // SetFlagAction(1) respectively.
                    navigator.navigate("firefly_lab", new FlagSetterLambda(29));
                    return unit;
                }
            case 3:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 4:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    // Reaches the same profile route as id 23 below, but id 23 passes no builder.
                    navigator.navigate("profile", new SetFlagAction(9));
                    return unit;
                }
            case 5:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 6:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 7:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 8:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    AppNavigator.navigateTo$default(navigator, "premium_access_code", null, 6);
                    return unit;
                }
            case 9:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    AppNavigator.navigateTo$default(navigator, "profile_edit", null, 6);
                    return unit;
                }
            case 10:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    AppNavigator.navigateTo$default(navigator, "pin_setup", null, 6);
                    return unit;
                }
            case 11:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    AppNavigator.navigateTo$default(navigator, "rewards", null, 6);
                    return unit;
                }
            case 12:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    FlagSetterLambda builder = new FlagSetterLambda(1);
                    // Ids 12 and 22 both open pro_showcase_calendar, with FlagSetterLambda 1 and
                    // 22; ids 13 and 14 both open pro_showcase_share.
                    AppNavigator.navigateTo$default(navigator, "pro_showcase_calendar", kotlin.text.p_2.D(builder), 4);
                    return unit;
                }
            case 13:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    FlagSetterLambda builder = new FlagSetterLambda(5);
                    AppNavigator.navigateTo$default(navigator, "pro_showcase_share", kotlin.text.p_2.D(builder), 4);
                    return unit;
                }
            case 14:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    SetFlagAction builder = new SetFlagAction(0);
                    AppNavigator.navigateTo$default(navigator, "pro_showcase_share", kotlin.text.p_2.D(builder), 4);
                    return unit;
                }
            case 15:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 16:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 17:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 18:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 19:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    // Ids 19 and 28 behave the same: they leave the current screen by popping the
                    // back stack instead of opening a route.
                    navigator.popBackStack();
                    return unit;
                }
            case 20:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 21:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 22:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    FlagSetterLambda builder = new FlagSetterLambda(22);
                    AppNavigator.navigateTo$default(navigator, "pro_showcase_calendar", kotlin.text.p_2.D(builder), 4);
                    return unit;
                }
            case 23:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    AppNavigator.navigateTo$default(navigator, "profile", null, 6);
                    return unit;
                }
            case 24:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 25:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    navigator.navigate("dashboard_widgets", new SetFlagAction(6));
                    return unit;
                }
            case 26:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    navigator.navigate("import_library", new FlagSetterLambda(21));
                    return unit;
                }
            case 27:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    navigator.navigate("firefly_lab", new SetFlagAction(1));
                    return unit;
                }
            case 28:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    navigator.popBackStack();
                    return unit;
                }
            // Reached by negative ids, ids above 28 and the eleven explicit dashboard cases.
            default:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
        }
    }

    /**
     * Any int is accepted with no range check; ids outside 0 to 28 simply navigate to the
     * dashboard.
     */
    public NavRouteAction(AppNavigator appNavigator, int i) {
        this.routeId = i;
        this.navigator = appNavigator;
    }
}
