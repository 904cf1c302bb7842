/*
 * Draws one of three charts from a fixed list of entries, a metric and an s_2 renderer, with kind,
 * set at construction, choosing the chart. invoke takes a v_2 and an Integer and passes the stored
 * values, plus b_2.t(1), to the chosen chart function.
 */
package app.stats.ui;

import b3.s_2;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric;
import app.functions.p_2;
import app.compose.b_2;
import app.compose.v_2;
import qg.m0_2;

import java.util.List;

public final class ActivityChartRenderer implements p_2 {
    public final int kind;
    public final List entries;
    public final StatisticsActivityMetric metric;
    public final s_2 renderer;

    public ActivityChartRenderer(List entries, StatisticsActivityMetric metric, s_2 renderer, int unused, int kind) {
        this.kind = kind;
        this.entries = entries;
        this.metric = metric;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // p1 must be a v_2 and p2 an Integer, or these casts throw ClassCastException; a null p2
        // throws NullPointerException on getClass, and p2's value is not used after that.
        v_2 composer = (v_2) p1;
        ((Integer) p2).getClass();
        // Kind 0 draws the monthly chart, kind 1 the weekday chart, and any other value falls
        // through to drawMetricChart; all three calls get the same arguments.
        switch (kind) {
            case 0:
                int t = b_2.t(1);
                StatsChartsKt2.monthlyChart(entries, metric, renderer, composer, t);
                break;
            case 1:
                t = b_2.t(1);
                StatsChartsKt2.weekdayChart(entries, metric, renderer, composer, t);
                break;
            default:
                t = b_2.t(1);
                StatsChartsKt.drawMetricChart(entries, metric, renderer, composer, t);
                break;
        }
        return m0_2.a;
    }
}
