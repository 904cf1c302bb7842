/*
 * When invoked with an n2.v_2 composer and an Integer, forwards the stored list and b3.s_2
 * modifier to one drawing function chosen by mode and returns Unit. Mode 0 calls
 * StatsChartsKt2.labelRow, mode 1 StatisticsPanelsKt.drawBarChart and any other mode
 * drawLineChart, each with flags from n2.b_2.t(1).
 */
package app.stats.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChartBarsAction implements Function2 {

    public final ArrayList bars;
    public final b3.s_2 modifier;
    public final int mode;
    public ChartBarsAction(ArrayList points, b3.s_2 modifier, int ignored, int mode) {
        this.mode = mode;
        this.bars = points;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        n2.v_2 composer = (n2.v_2) object;
        ((Integer) object2).getClass();
        switch (this.mode) {
            case 0:
                int labelFlags = n2.b_2.t(1);
                StatsChartsKt2.labelRow(this.bars, this.modifier, composer, labelFlags);
                break;
            case 1:
                int barFlags = n2.b_2.t(1);
                StatisticsPanelsKt.drawBarChart(this.bars, this.modifier, composer, barFlags);
                break;
            default:
                int lineFlags = n2.b_2.t(1);
                StatisticsPanelsKt.drawLineChart(this.bars, this.modifier, composer, lineFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
