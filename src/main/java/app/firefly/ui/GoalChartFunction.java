/*
 * Deferred call that draws a goal chart from stored values. Variant 0 calls GoalProgressRing, and
 * any other variant calls GoalProgressIndicator. Both receive the same six values, the first
 * invoke argument and n2.b_2.t(1).
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.GoalMetric;

public final class GoalChartFunction implements kh.p_2 {
    public final int variant;
    public final boolean flag;
    public final GoalMetric metric;
    public final int target;
    public final int current;
    public final int total;
    public final float ratio;

    /**
     * Stores the six chart values. variant is checked on each invoke to pick the chart.
     */
    public GoalChartFunction(boolean flag, GoalMetric metric, int target, int current, int total, float ratio, int flags, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.metric = metric;
        this.target = target;
        this.current = current;
        this.total = total;
        this.ratio = ratio;
    }

    @Override
    public final Object invoke(Object p_1, Object p_2) {
        // The first argument must be an n2.v_2, or the cast throws before anything is drawn.
        n2.v_2 composer = (n2.v_2) p_1;

        if (this.variant == 0) {
            DashboardComposables.GoalProgressRing(this.flag, this.metric, this.target, this.current, this.total, this.ratio, composer, n2.b_2.t(1));
        } else {
            DashboardComposables.GoalProgressIndicator(this.flag, this.metric, this.target, this.current, this.total, this.ratio, composer, n2.b_2.t(1));
        }
        return qg.m0_2.a;
    }
}
