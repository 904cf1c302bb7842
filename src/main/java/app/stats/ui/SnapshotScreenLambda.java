/*
 * Re-invocation callback for statistics panels that take the same StatisticsSnapshot and scope.
 * index picks one of twelve StatisticsPanelsKt functions, each called with the stored snapshot and
 * scope, the supplied composer, and flags derived from the stored changed value. The changedArg
 * passed to invoke is never read; only the captured changed field feeds b_2.t. invoke always
 * returns m0_2.a.
 */
package app.stats.ui;

import b3.s_2;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsSnapshot;
import app.functions.p_2;
import app.compose.b_2;
import app.compose.v_2;
import qg.m0_2;

public final class SnapshotScreenLambda implements p_2 {
    public final int index;
    public final int changed;
    public final StatisticsSnapshot snapshot;
    public final s_2 scope;

    /**
     * The parameter order (changed, index, modifier, snapshot) differs from the field order, so
     * callers pass the flags first and the snapshot last; modifier is stored as scope.
     */
    public SnapshotScreenLambda(int changed, int index, s_2 modifier, StatisticsSnapshot statisticsSnapshot) {
        this.index = index;
        this.snapshot = statisticsSnapshot;
        this.scope = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Indexes 0 to 10 map one to one onto the panels below.
        int i = this.index;
        v_2 composer = (v_2) composerArg;
        switch (i) {
            case 0: {
                // Every case ORs bit 0 into the stored flags before b_2.t. For example, changed 6
                // becomes 7, so the panel gets that bit set even when it was clear.
                int changedFlags = b_2.t(this.changed | 1);
                StatisticsPanelsKt.showPeriodOverview(this.snapshot, this.scope, composer, changedFlags);
                break;
            }
            case 1: {
                int changedFlags = b_2.t(this.changed | 1);
                StatisticsPanelsKt.showPeriodTrend(this.snapshot, this.scope, composer, changedFlags);
                break;
            }
            case 2: {
                int changedFlags = b_2.t(this.changed | 1);
                StatisticsPanelsKt.HabitActivitySummary(this.snapshot, this.scope, composer, changedFlags);
                break;
            }
            case 3: {
                int changedFlags = b_2.t(this.changed | 1);
                StatisticsPanelsKt.HabitChart(this.snapshot, this.scope, composer, changedFlags);
                break;
            }
            case 4: {
                int changedFlags = b_2.t(this.changed | 1);
                StatisticsPanelsKt.HabitSummary(this.snapshot, this.scope, composer, changedFlags);
                break;
            }
            case 5: {
                int changedFlags = b_2.t(this.changed | 1);
                StatisticsPanelsKt.StatusCountsSection(this.snapshot, this.scope, composer, changedFlags);
                break;
            }
            case 6: {
                int changedFlags = b_2.t(this.changed | 1);
                StatisticsPanelsKt.PeriodMetrics(this.snapshot, this.scope, composer, changedFlags);
                break;
            }
            case 7: {
                int changedFlags = b_2.t(this.changed | 1);
                StatisticsPanelsKt.showTopLists(this.snapshot, this.scope, composer, changedFlags);
                break;
            }
            case 8: {
                int changedFlags = b_2.t(this.changed | 1);
                StatisticsPanelsKt.YearCapsuleSection(this.snapshot, this.scope, composer, changedFlags);
                break;
            }
            case 9: {
                int changedFlags = b_2.t(this.changed | 1);
                StatisticsPanelsKt.showFavorites(this.snapshot, this.scope, composer, changedFlags);
                break;
            }
            case 10: {
                int changedFlags = b_2.t(this.changed | 1);
                StatisticsPanelsKt.showPeriodBreakdown(this.snapshot, this.scope, composer, changedFlags);
                break;
            }
            // Index 11, any larger value, and any negative index land here and draw
            // ReaderYearSummary.
            default: {
                int changedFlags = b_2.t(this.changed | 1);
                StatisticsPanelsKt.ReaderYearSummary(this.snapshot, this.scope, composer, changedFlags);
                break;
            }
        }
        return m0_2.a;
    }
}
