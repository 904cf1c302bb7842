/*
 * Captures every argument of a dashboard widget call and exposes it as a two-argument function of
 * a composer and a changed value, so the call can run wherever those two are supplied. The
 * constructor stores the values. Each invoke casts the composer, computes fresh changed flags and
 * forwards all seventeen captured values to DashboardWidgetsKt.dashboardWidget, then returns Unit.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.DashboardCurrentReadingMode;
import com.zalnelor.fireflybookdiary.data.DashboardDailyGoalVariant;
import com.zalnelor.fireflybookdiary.data.DashboardMiniStatsVariant;
import com.zalnelor.fireflybookdiary.data.DashboardShelvesVariant;
import com.zalnelor.fireflybookdiary.data.DashboardTodayVariant;
import com.zalnelor.fireflybookdiary.data.DashboardWidgetConfig;
import app.compose.Composer;
import app.compose.ComposerKt;
import core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import functions.Function2;

public final class DashboardContent4 implements Function2 {
    /**
     * The fields are public and final, so one instance always forwards the same configuration and
     * callbacks; a different configuration needs a new instance.
     */
    public final DashboardWidgetConfig config;
    public final boolean showEdit;
    public final boolean showRefresh;
    public final Function1 onOpenSettings;
    public final Function0 onAddBook;
    public final Function0 onEditBook;
    public final DashboardCurrentReadingMode readingMode;
    public final Function1 onReadingClick;
    public final DashboardDailyGoalVariant dailyGoalVariant;
    public final Function1 onGoalClick;
    public final DashboardTodayVariant todayVariant;
    public final Function1 onTodayClick;
    public final DashboardShelvesVariant shelvesVariant;
    public final Function1 onShelvesClick;
    public final DashboardMiniStatsVariant miniStatsVariant;
    public final Function1 onMiniStatsClick;
    public final boolean isLoading;

    /**
     * Each parameter is stored as given, without copying or null checks, so the callbacks invoked
     * later are the same objects the caller passed in.
     */
    public DashboardContent4(DashboardWidgetConfig config, boolean showEdit, boolean showRefresh, Function1 onOpenSettings, Function0 onAddBook, Function0 onEditBook, DashboardCurrentReadingMode readingMode, Function1 onReadingClick, DashboardDailyGoalVariant dailyGoalVariant, Function1 onGoalClick, DashboardTodayVariant todayVariant, Function1 onTodayClick, DashboardShelvesVariant shelvesVariant, Function1 onShelvesClick, DashboardMiniStatsVariant miniStatsVariant, Function1 onMiniStatsClick, boolean isLoading, int unused) {
        this.config = config;
        this.showEdit = showEdit;
        this.showRefresh = showRefresh;
        this.onOpenSettings = onOpenSettings;
        this.onAddBook = onAddBook;
        this.onEditBook = onEditBook;
        this.readingMode = readingMode;
        this.onReadingClick = onReadingClick;
        this.dailyGoalVariant = dailyGoalVariant;
        this.onGoalClick = onGoalClick;
        this.todayVariant = todayVariant;
        this.onTodayClick = onTodayClick;
        this.shelvesVariant = shelvesVariant;
        this.onShelvesClick = onShelvesClick;
        this.miniStatsVariant = miniStatsVariant;
        this.onMiniStatsClick = onMiniStatsClick;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changedFlags;
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The changed argument is only unboxed for a null check, which throws NullPointerException
        // on null; the flags handed on come from updateChangedFlags with the constant 1, not from
        // that value.
        changedFlags = ComposerKt.updateChangedFlags(1);
        // Argument order must match dashboardWidget's parameter list exactly: several neighbouring
        // parameters share a type, such as Function1 and boolean, so a swap would still compile
        // but would wire the wrong callback or flag.
        DashboardWidgetsKt.dashboardWidget(this.config, this.showEdit, this.showRefresh, this.onOpenSettings, this.onAddBook, this.onEditBook, this.readingMode, this.onReadingClick, this.dailyGoalVariant, this.onGoalClick, this.todayVariant, this.onTodayClick, this.shelvesVariant, this.onShelvesClick, this.miniStatsVariant, this.onMiniStatsClick, this.isLoading, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
