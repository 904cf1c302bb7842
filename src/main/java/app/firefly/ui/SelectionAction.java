/*
 * Turns a stored one-argument callback into a no-argument action that passes it a fixed value
 * chosen by index: grid styles, book formats, contact channel names, booleans, selection values
 * and statistics display options. One index instead returns a new closed DrawerState that holds
 * the callback without calling it. The callback is untyped, so the index must match the value type
 * its receiver expects.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.FireflyGridStyle;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityVisualization;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsFormatVisualization;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsRankingVisualization;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsTasteChartStyle;
import app.functions.Function0;
import app.functions.Function1;
import qg.Unit;
import app.material.DrawerState;
import app.material.DrawerValue;
import app.material.SelectionValue;

public final class SelectionAction implements Function0 {
    public final int index;
    public final Function1 callback;

    /**
     * Indexes 0 to 29 each have their own branch; any index outside that range falls into the
     * default branch and passes StatisticsActivityMetric.SESSIONS.
     */
    public SelectionAction(Function1 function1, int i) {
        this.index = i;
        this.callback = function1;
    }

    /**
     * This overload always selects index 15, the drawer-state branch.
     */
    public SelectionAction(Function1 function1) {
        this.index = 15;
        this.callback = function1;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.callback.invoke(FireflyGridStyle.DETAILED);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(FireflyGridStyle.BOOKCASE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(BookFormat.PAPER);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(BookFormat.EBOOK);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(BookFormat.AUDIO);
                return Unit.INSTANCE;
            case 5:
                // Indexes 5 to 9 pass plain lowercase strings rather than enum constants.
                this.callback.invoke("email");
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke("telegram");
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke("phone");
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke("whatsapp");
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke("viber");
                return Unit.INSTANCE;
            case 10:
                // Indexes 10, 11 and 14 pass booleans; 11 and 14 both pass false.
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                // Indexes 12 and 13 each build a new SelectionValue on every call, with 1 and 0
                // respectively.
                SelectionValue selectionValue = new SelectionValue(1);
                this.callback.invoke(selectionValue);
                return Unit.INSTANCE;
            case 13:
                SelectionValue selectionValue2 = new SelectionValue(0);
                this.callback.invoke(selectionValue2);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                // The only branch that returns something other than Unit: it builds a DrawerState
                // that starts in DrawerValue.Closed with the callback attached, and it does not
                // invoke the callback.
                return new DrawerState(DrawerValue.Closed, this.callback);
            case 16:
                // Indexes 16 to 28 pass statistics options in groups: activity visualization 16 to
                // 18, format visualization 19 to 21, ranking 22 and 23, taste chart style 24 to
                // 26, and activity metric 27 and 28 plus the default.
                this.callback.invoke(StatisticsActivityVisualization.AUTO);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(StatisticsActivityVisualization.BARS);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(StatisticsActivityVisualization.LINE);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(StatisticsFormatVisualization.BARS);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(StatisticsFormatVisualization.PIE);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(StatisticsFormatVisualization.LIST);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(StatisticsRankingVisualization.BARS);
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke(StatisticsRankingVisualization.LIST);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(StatisticsTasteChartStyle.DONUT);
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke(StatisticsTasteChartStyle.BARS);
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke(StatisticsTasteChartStyle.RADAR);
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke(StatisticsActivityMetric.MINUTES);
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(StatisticsActivityMetric.PAGES);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(StatisticsActivityMetric.SESSIONS);
                return Unit.INSTANCE;
        }
    }
}
