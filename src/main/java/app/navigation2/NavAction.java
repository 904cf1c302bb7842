/*
 * Turns an integer id into one navigation step on an AppNavigator, as a no-argument callback that
 * always returns Unit. The id is fixed at construction, so each instance acts as a prebuilt click
 * handler; ScreenActions builds them with ids 14 to 18 for the statistics screen and 13 for the
 * calendar screen. Twelve ids lead to named routes, and every other id, known or not, falls back
 * to MainActivity.ensureDashboardRoute.
 */
package app.navigation2;

import com.zalnelor.fireflybookdiary.MainActivity;

import app.animation.Formatting;
import app.capture.AppNavigator;
import app.core.Unit;
import app.functions.Function0;

import java.time.LocalDate;

public final class NavAction implements Function0 {
    public final AppNavigator navigator;
    /**
     * Ids mean different targets here than in NavRouteAction; for example 24 opens profile here
     * but the dashboard there.
     */
    public final int actionId;

    public NavAction(AppNavigator navigator, int actionId) {
        this.actionId = actionId;
        this.navigator = navigator;
    }

    // Each action id selects one navigation target.
    @Override // app.functions.Function0
    public final Object invoke() {
        int actionId = this.actionId;
        Unit unit = Unit.INSTANCE;
        AppNavigator navigator = this.navigator;
        // Routes open either through navigate with a builder object, or through navigateTo$default
        // with a builder passed via kotlin.text.p_2.D (last argument 4) or with null (last
        // argument 6).
        switch (actionId) {
            case 0:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 1:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 2:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 3:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 4:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    ScreenStateReducer builder = new ScreenStateReducer(14);
                    // Ids 4, 10 and 23 all open pro_showcase_share and differ only in the builder
                    // handed over: ScreenStateReducer(14), FlagSetterLambda(10) or
                    // SetFlagAction(15).
                    AppNavigator.navigateTo$default(navigator, "pro_showcase_share", kotlin.text.p_2.D(builder), 4);
                    return unit;
                }
            case 5:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 6:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    navigator.navigate("notes_export", new FlagSetterLambda(13));
                    return unit;
                }
            case 7:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 8:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 9:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    navigator.navigate("card_collection", new ScreenStateReducer(28));
                    return unit;
                }
            case 10:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    FlagSetterLambda builder = new FlagSetterLambda(10);
                    AppNavigator.navigateTo$default(navigator, "pro_showcase_share", kotlin.text.p_2.D(builder), 4);
                    return unit;
                }
            case 11:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 12:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 13:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 14:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 15:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    // Ids 15 to 18 back the calendar, stats settings, stats share and monthly
                    // summary callbacks that ScreenActions builds for the statistics screen.
                    AppNavigator.navigateTo$default(navigator, "calendar", null, 6);
                    return unit;
                }
            case 16:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    AppNavigator.navigateTo$default(navigator, "stats_settings", null, 6);
                    return unit;
                }
            case 17:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    AppNavigator.navigateTo$default(navigator, "stats_share", null, 6);
                    return unit;
                }
            case 18:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    // The date is read from the system clock in the default time zone each time
                    // the callback runs, so the route always targets the current month;
                    // getMonthValue yields 1 to 12 and both values go to Formatting.join between
                    // the monthly_summary/ prefix and a trailing slash.
                    LocalDate date = LocalDate.now();
                    navigator.navigate(Formatting.join("monthly_summary/", date.getYear(), date.getMonthValue(), "/"), new FlagSetterLambda(12));
                    return unit;
                }
            case 19:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 20:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 21:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 22:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    navigator.navigate("all_notes", new SetFlagAction(19));
                    return unit;
                }
            case 23:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    SetFlagAction builder = new SetFlagAction(15);
                    AppNavigator.navigateTo$default(navigator, "pro_showcase_share", kotlin.text.p_2.D(builder), 4);
                    return unit;
                }
            case 24:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    // Passes no builder, unlike NavRouteAction id 4, which reaches the same
                    // profile route with SetFlagAction(9).
                    AppNavigator.navigateTo$default(navigator, "profile", null, 6);
                    return unit;
                }
            case 25:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 26:
                {
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    navigator.navigate("import_library", new FlagSetterLambda(4));
                    return unit;
                }
            case 27:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            case 28:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
            // Negative ids and ids above 28 land here, the same as the explicit dashboard cases.
            default:
                MainActivity.ensureDashboardRoute(navigator);
                return unit;
        }
    }
}
