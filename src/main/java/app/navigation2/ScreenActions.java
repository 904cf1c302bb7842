/*
 * Builds one navigation destination as a four-argument composable callback: id 0 shows the
 * statistics screen, id 1 the calendar screen, and any other id the rewards screen. Each branch
 * casts its first three arguments to a ComposeScope, a SavedState back-stack entry and a Composer.
 * It then prepares navigation callbacks from NavAction, NavValueAction, NavPairAction or
 * NavigateAction and keeps them in the composer's remembered slots, so later recompositions reuse
 * the same instances. The BookViewModel and StatisticsViewModel given at construction go to
 * whichever screen is drawn.
 */
package app.navigation2;

import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarScreenKt;

import animation.ComposeScope;
import app.capture.AppNavigator;
import app.capture.SavedState;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.EqualityPolicy;
import app.core.Unit;
import app.firefly.ui.BookViewModel;
import app.firefly.ui.CalendarUi;
import app.firefly.ui.RewardsUi;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.functions.Function4;
import app.navhelpers.NavScopes;
import app.stats.ui.StatisticsViewModel;

public final class ScreenActions implements Function4 {
    /**
     * Only 0 and 1 are special; every other value, negatives included, draws the rewards screen.
     */
    public final int actionId;
    public final BookViewModel userSession;
    /**
     * Passed as the second argument of every screen call, next to userSession.
     */
    public final StatisticsViewModel repository;
    public final AppNavigator navigator;

    public ScreenActions(BookViewModel userSession, StatisticsViewModel repository, AppNavigator navigator, int actionId) {
        this.actionId = actionId;
        this.userSession = userSession;
        this.repository = repository;
        this.navigator = navigator;
    }

    // Builds one destination screen, remembering its navigation callbacks.
    @Override // app.functions.Function4
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        int actionId = this.actionId;
        Unit unit = Unit.INSTANCE;
        EqualityPolicy empty = ComposerEmpty.INSTANCE;
        AppNavigator navigator = this.navigator;
        // Each remember block rebuilds its callback when its change check is true or the slot
        // still holds the ComposerEmpty marker, and otherwise reuses the stored instance. The
        // blocks read slots in sequence, so their order must stay the same across compositions.
        switch (actionId) {
            case 0:
                {
                    ComposeScope scope = (ComposeScope) o;
                    SavedState backStackEntry = (SavedState) o1;
                    Composer composer = (Composer) o2;
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    // Only the first slot in each branch uses NavScopes.changed over scope, entry,
                    // composer and navigator; later slots rebuild only when changedInstance
                    // reports a different navigator.
                    boolean changed = NavScopes.changed(scope, backStackEntry, composer, navigator);
                    Object dashboardValue = composer.rememberedValue();
                    if (changed || dashboardValue == empty) {
                        // NavAction 14 falls through to ensureDashboardRoute, so this callback
                        // returns the user to the dashboard.
                        dashboardValue = new NavAction(navigator, 14);
                        composer.updateRememberedValue(dashboardValue);
                    }
                    Function0 onDashboard = (Function0) dashboardValue;
                    boolean selectedChanged = composer.changedInstance(navigator);
                    Object selectedValue = composer.rememberedValue();
                    if (selectedChanged || selectedValue == empty) {
                        selectedValue = new NavValueAction(navigator, 17);
                        composer.updateRememberedValue(selectedValue);
                    }
                    Function1 onValueSelected = (Function1) selectedValue;
                    boolean valueChanged = composer.changedInstance(navigator);
                    Object changedValue = composer.rememberedValue();
                    if (valueChanged || changedValue == empty) {
                        changedValue = new NavValueAction(navigator, 18);
                        composer.updateRememberedValue(changedValue);
                    }
                    Function1 onValueChanged = (Function1) changedValue;
                    boolean calendarChanged = composer.changedInstance(navigator);
                    Object calendarValue = composer.rememberedValue();
                    if (calendarChanged || calendarValue == empty) {
                        // NavAction ids 15 to 18 open calendar, stats_settings, stats_share and
                        // the current month's monthly_summary route respectively.
                        calendarValue = new NavAction(navigator, 15);
                        composer.updateRememberedValue(calendarValue);
                    }
                    Function0 onOpenCalendar = (Function0) calendarValue;
                    boolean settingsChanged = composer.changedInstance(navigator);
                    Object settingsValue = composer.rememberedValue();
                    if (settingsChanged || settingsValue == empty) {
                        settingsValue = new NavAction(navigator, 16);
                        composer.updateRememberedValue(settingsValue);
                    }
                    Function0 onOpenStatsSettings = (Function0) settingsValue;
                    boolean shareChanged = composer.changedInstance(navigator);
                    Object shareValue = composer.rememberedValue();
                    if (shareChanged || shareValue == empty) {
                        shareValue = new NavAction(navigator, 17);
                        composer.updateRememberedValue(shareValue);
                    }
                    Function0 onOpenStatsShare = (Function0) shareValue;
                    boolean summaryChanged = composer.changedInstance(navigator);
                    Object summaryValue = composer.rememberedValue();
                    if (summaryChanged || summaryValue == empty) {
                        summaryValue = new NavAction(navigator, 18);
                        composer.updateRememberedValue(summaryValue);
                    }
                    Function0 onOpenMonthlySummary = (Function0) summaryValue;
                    // Callbacks are passed by position, so onDashboard, onValueSelected,
                    // onValueChanged, onOpenCalendar, onOpenStatsSettings, onOpenStatsShare, the
                    // literal true and onOpenMonthlySummary must keep this order.
                    CalendarUi.showStatisticsScreen(userSession, this.repository, onDashboard, onValueSelected, onValueChanged, onOpenCalendar, onOpenStatsSettings, onOpenStatsShare, true, onOpenMonthlySummary, composer, 64);
                    return unit;
                }
            case 1:
                {
                    ComposeScope scope = (ComposeScope) o;
                    SavedState backStackEntry = (SavedState) o1;
                    Composer composer = (Composer) o2;
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    boolean changed = NavScopes.changed(scope, backStackEntry, composer, navigator);
                    Object selectedValue = composer.rememberedValue();
                    if (changed || selectedValue == empty) {
                        selectedValue = new NavValueAction(navigator, 16);
                        composer.updateRememberedValue(selectedValue);
                    }
                    Function1 onValueSelected = (Function1) selectedValue;
                    boolean pairChanged = composer.changedInstance(navigator);
                    Object pairValue = composer.rememberedValue();
                    if (pairChanged || pairValue == empty) {
                        pairValue = new NavPairAction(navigator, 3);
                        composer.updateRememberedValue(pairValue);
                    }
                    Function2 onPairSelected = (Function2) pairValue;
                    boolean dashboardChanged = composer.changedInstance(navigator);
                    Object dashboardValue = composer.rememberedValue();
                    if (dashboardChanged || dashboardValue == empty) {
                        // NavAction 13 also ends in ensureDashboardRoute.
                        dashboardValue = new NavAction(navigator, 13);
                        composer.updateRememberedValue(dashboardValue);
                    }
                    Function0 onDashboard = (Function0) dashboardValue;
                    CalendarScreenKt.CalendarScreen(userSession, this.repository, onValueSelected, onPairSelected, onDashboard, composer, 64);
                    return unit;
                }
            default:
                {
                    ComposeScope scope = (ComposeScope) o;
                    SavedState backStackEntry = (SavedState) o1;
                    Composer composer = (Composer) o2;
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    boolean changed = NavScopes.changed(scope, backStackEntry, composer, navigator);
                    Object navigateValue = composer.rememberedValue();
                    if (changed || navigateValue == empty) {
                        // The rewards screen receives only this one callback, built from
                        // NavigateAction with id 11.
                        navigateValue = new NavigateAction(navigator, 11);
                        composer.updateRememberedValue(navigateValue);
                    }
                    Function0 onNavigate = (Function0) navigateValue;
                    RewardsUi.RewardsScreen(userSession, this.repository, onNavigate, composer, 64);
                    return unit;
                }
        }
    }
}
