/*
 * Supplies the content of two navigation destinations as Compose lambdas taking a scope, the
 * entry's SavedState, the Composer and a changed mask. Kind 0 shows the monthly trend list from
 * StatisticsViewModel for the current year, with callbacks that act on the AppNavigator. Every
 * other kind shows the statistics scaffold, bound to the view model's visualization preferences
 * and its setters. Each callback is held in the composition's remembered slots and is rebuilt only
 * when the navigator or view model instance it captures changes, so children receive the same
 * lambda objects across recompositions.
 */
package app.navigation2;

import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsVisualizationPreferences;

import java.time.LocalDate;
import java.util.List;

import kotlin.reflect.KFunction;

import animation.ComposeScope;
import app.awards.ui.StatisticsActions;
import app.awards.ui.StatisticsUpdater;
import app.capture.AppNavigator;
import app.capture.SavedState;
import app.compose.ComposerEmpty;
import app.compose.ComposerKt;
import app.compose.Composer;
import app.compose.EqualityPolicy;
import app.core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.functions.Function4;
import app.stats.ui.StatisticsPanelsKt;
import app.stats.ui.StatisticsViewModel;
import app.summary.SummaryComposables;

public final class StatisticsScreenContent implements Function4 {
    /**
     * Any value other than 0 selects the statistics scaffold branch.
     */
    public final int kind;
    public final AppNavigator navController;
    public final StatisticsViewModel statsViewModel;

    public StatisticsScreenContent(StatisticsViewModel statisticsViewModel, AppNavigator appNavigator, int i) {
        this.kind = i;
        this.statsViewModel = statisticsViewModel;
        this.navController = appNavigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        EqualityPolicy equalityPolicy = ComposerEmpty.EMPTY;
        AppNavigator appNavigator = this.navController;
        StatisticsViewModel statisticsViewModel = this.statsViewModel;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        switch (this.kind) {
            case 0:
                // Arguments arrive as (scope, SavedState, Composer, Integer); the getClass calls
                // throw on a null or mistyped argument before any composition work starts.
                Composer composer = (Composer) obj3;
                ((Integer) obj4).getClass();
                ((ComposeScope) obj).getClass();
                SavedState it = (SavedState) obj2;
                it.getClass();
                // Must be matched by endReplaceableGroup before this branch returns; returning
                // early in between would leave the composer's group structure unbalanced.
                composer.startReplaceableGroup(800394450);
                List list = (List) ComposerKt.collectAsState(statisticsViewModel.monthlyTrend, composer).getValue();
                // Read on every recomposition from the system clock and default time zone, so the
                // year shown changes once the calendar year turns over.
                int year = LocalDate.now().getYear();
                boolean changedInstance = composer.changedInstance(appNavigator);
                Object objRememberedValue = composer.rememberedValue();
                // Remember pattern: rememberedValue reads the next slot, which holds the EMPTY
                // sentinel on first composition. A new callback is built and stored when the slot
                // is empty or the navigator instance differs from the one recorded; otherwise the
                // stored object is reused.
                if (changedInstance || objRememberedValue == equalityPolicy) {
                    // Kind 3 navigates to the yearly summary for the year passed in by the list.
                    objRememberedValue = new BookNavigator(appNavigator, 3);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Function1 function1 = (Function1) objRememberedValue;
                boolean changedInstance2 = composer.changedInstance(appNavigator);
                Object objRememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || objRememberedValue2 == equalityPolicy) {
                    objRememberedValue2 = new ShareRouteAction(appNavigator, 9);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                Function2 function2 = (Function2) objRememberedValue2;
                boolean changedInstance3 = composer.changedInstance(appNavigator);
                Object objRememberedValue3 = composer.rememberedValue();
                if (changedInstance3 || objRememberedValue3 == equalityPolicy) {
                    objRememberedValue3 = new NavActionCallback(appNavigator, 16);
                    composer.updateRememberedValue(objRememberedValue3);
                }
                // The trailing 0 tells MonthlyList that none of its arguments are known to be
                // unchanged, so it compares them itself.
                SummaryComposables.MonthlyList(list, year, function1, function2, (Function0) objRememberedValue3, composer, 0);
                composer.endReplaceableGroup();
                return unit;
            default:
                Composer composer2 = (Composer) obj3;
                ((Integer) obj4).getClass();
                ((ComposeScope) obj).getClass();
                SavedState it2 = (SavedState) obj2;
                it2.getClass();
                // Subscribes to the preferences flow; a new emission recomposes this lambda with
                // the latest value.
                StatisticsVisualizationPreferences statisticsVisualizationPreferences = (StatisticsVisualizationPreferences) ComposerKt.collectAsState(statisticsViewModel.visualPreferences, composer2).getValue();
                // Slots are read in call order, so the remember blocks must run in the same order
                // on every composition; inserting or skipping one conditionally would hand each
                // later block another block's stored value.
                boolean changedInstance4 = composer2.changedInstance(statisticsViewModel);
                Object objRememberedValue4 = composer2.rememberedValue();
                if (changedInstance4 || objRememberedValue4 == equalityPolicy) {
                    // Builds a reference to the named view-model method. The leading 1 is its
                    // arity, matching the Function1 cast, and the descriptor gives the JVM
                    // signature: one StatisticsFormatVisualization argument and a void return.
                    objRememberedValue4 = new StatisticsActions(1, statisticsViewModel, StatisticsViewModel.class, "setFormatVisualization", "setFormatVisualization(Lcom/zalnelor/fireflybookdiary/data/stats/StatisticsFormatVisualization;)V", 0, 9);
                    composer2.updateRememberedValue(objRememberedValue4);
                }
                Function1 formatVisualizationAction = (Function1) (KFunction) objRememberedValue4;
                boolean changedInstance5 = composer2.changedInstance(statisticsViewModel);
                Object objRememberedValue5 = composer2.rememberedValue();
                if (changedInstance5 || objRememberedValue5 == equalityPolicy) {
                    objRememberedValue5 = new StatisticsActions(1, statisticsViewModel, StatisticsViewModel.class, "setActivityVisualization", "setActivityVisualization(Lcom/zalnelor/fireflybookdiary/data/stats/StatisticsActivityVisualization;)V", 0, 10);
                    composer2.updateRememberedValue(objRememberedValue5);
                }
                Function1 activityVisualizationAction = (Function1) (KFunction) objRememberedValue5;
                boolean changedInstance6 = composer2.changedInstance(statisticsViewModel);
                Object objRememberedValue6 = composer2.rememberedValue();
                if (changedInstance6 || objRememberedValue6 == equalityPolicy) {
                    objRememberedValue6 = new StatisticsActions(1, statisticsViewModel, StatisticsViewModel.class, "setActivityMetric", "setActivityMetric(Lcom/zalnelor/fireflybookdiary/data/stats/StatisticsActivityMetric;)V", 0, 11);
                    composer2.updateRememberedValue(objRememberedValue6);
                }
                Function1 activityMetricAction = (Function1) (KFunction) objRememberedValue6;
                boolean changedInstance7 = composer2.changedInstance(statisticsViewModel);
                Object objRememberedValue7 = composer2.rememberedValue();
                if (changedInstance7 || objRememberedValue7 == equalityPolicy) {
                    objRememberedValue7 = new StatisticsActions(1, statisticsViewModel, StatisticsViewModel.class, "setRankingVisualization", "setRankingVisualization(Lcom/zalnelor/fireflybookdiary/data/stats/StatisticsRankingVisualization;)V", 0, 12);
                    composer2.updateRememberedValue(objRememberedValue7);
                }
                Function1 rankingVisualizationAction = (Function1) (KFunction) objRememberedValue7;
                boolean changedInstance8 = composer2.changedInstance(statisticsViewModel);
                Object objRememberedValue8 = composer2.rememberedValue();
                if (changedInstance8 || objRememberedValue8 == equalityPolicy) {
                    objRememberedValue8 = new StatisticsActions(1, statisticsViewModel, StatisticsViewModel.class, "setTasteChartStyle", "setTasteChartStyle(Lcom/zalnelor/fireflybookdiary/data/stats/StatisticsTasteChartStyle;)V", 0, 13);
                    composer2.updateRememberedValue(objRememberedValue8);
                }
                Function1 tasteChartStyleAction = (Function1) (KFunction) objRememberedValue8;
                boolean changedInstance9 = composer2.changedInstance(statisticsViewModel);
                Object objRememberedValue9 = composer2.rememberedValue();
                if (changedInstance9 || objRememberedValue9 == equalityPolicy) {
                    // Arity 2 matches the descriptor's two parameters, a StatisticsPremiumBlock
                    // and a boolean (Z), so this reference is cast to Function2 rather than
                    // Function1.
                    objRememberedValue9 = new StatisticsUpdater(2, statisticsViewModel, StatisticsViewModel.class, "setPremiumBlockEnabled", "setPremiumBlockEnabled(Lcom/zalnelor/fireflybookdiary/data/stats/StatisticsPremiumBlock;Z)V", 0, 2);
                    composer2.updateRememberedValue(objRememberedValue9);
                }
                Function2 premiumBlockAction = (Function2) (KFunction) objRememberedValue9;
                boolean changedInstance10 = composer2.changedInstance(statisticsViewModel);
                Object objRememberedValue10 = composer2.rememberedValue();
                if (changedInstance10 || objRememberedValue10 == equalityPolicy) {
                    // The descriptor "(Z)V" takes a single boolean, so the toggle passes only the
                    // new enabled state.
                    objRememberedValue10 = new StatisticsActions(1, statisticsViewModel, StatisticsViewModel.class, "setFireflyInsightsEnabled", "setFireflyInsightsEnabled(Z)V", 0, 14);
                    composer2.updateRememberedValue(objRememberedValue10);
                }
                Function1 fireflyInsightsAction = (Function1) (KFunction) objRememberedValue10;
                // Unlike the setters above, the export callback captures the navigator, so it is
                // keyed on appNavigator instead of the view model.
                boolean changedInstance11 = composer2.changedInstance(appNavigator);
                Object objRememberedValue11 = composer2.rememberedValue();
                if (changedInstance11 || objRememberedValue11 == equalityPolicy) {
                    objRememberedValue11 = new ExportAction(appNavigator, 20);
                    composer2.updateRememberedValue(objRememberedValue11);
                }
                // The $stable flag tells the scaffold how the preferences argument's stability may
                // be treated when it decides whether to skip.
                StatisticsPanelsKt.StatisticsScaffold(statisticsVisualizationPreferences, formatVisualizationAction, activityVisualizationAction, activityMetricAction, rankingVisualizationAction, tasteChartStyleAction, premiumBlockAction, fireflyInsightsAction, (Function0) objRememberedValue11, null, composer2, StatisticsVisualizationPreferences.$stable);
                return unit;
        }
    }
}
