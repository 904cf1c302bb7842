/*
 * Immutable value pairing a goal metric with an integer target, with equality, hashing and text
 * form all built from both fields.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.GoalMetric;

public final class DashboardDailyGoalUi {
    public final GoalMetric metric;
    public final int target;

    public DashboardDailyGoalUi(GoalMetric metric, int target) {
        this.metric = metric;
        this.target = target;
    }

    public final int getTarget() {
        return this.target;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardDailyGoalUi)) {
            return false;
        }
        DashboardDailyGoalUi that = (DashboardDailyGoalUi) obj;
        // metric is compared by reference with ==, so two instances are equal only when they hold
        // the same metric object and the same target.
        return this.metric == that.metric && this.target == that.target;
    }

    @Override
    public final int hashCode() {
        // Example: target 5 gives metric.hashCode() * 31 + 5; a null metric makes this throw
        // NullPointerException, while equals accepts null metrics.
        return (this.metric.hashCode() * 31) + Integer.hashCode(this.target);
    }

    @Override
    public final String toString() {
        return "DashboardDailyGoalUi(metric=" + this.metric + ", target=" + this.target + ")";
    }
}
