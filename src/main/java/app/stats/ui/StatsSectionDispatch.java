/*
 * Composable callback that renders one statistics section chosen by the variant fixed at
 * construction. It forwards the stored snapshot, preferences and modifier to the matching
 * StatisticsPanelsKt function, together with $$changed with its low bit set and passed through
 * n2.b_2.t. The incoming int argument is not used.
 */
package app.stats.ui;

import com.zalnelor.fireflybookdiary.data.stats.StatisticsSnapshot;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsVisualizationPreferences;

public final class StatsSectionDispatch implements kh.p_2 {
    public final int variant;
    public final StatisticsSnapshot $snapshot;
    public final StatisticsVisualizationPreferences $preferences;
    public final b3.s_2 $modifier;
    public final int $$changed;

    public StatsSectionDispatch(StatisticsSnapshot statisticsSnapshot, StatisticsVisualizationPreferences statisticsVisualizationPreferences, b3.s_2 modifier, int changed, int variant) {
        this.variant = variant;
        this.$snapshot = statisticsSnapshot;
        this.$preferences = statisticsVisualizationPreferences;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Generic two-argument entry point. It unboxes the Integer, runs the typed invoke, and
        // returns qg.m0_2.a.
        invoke((n2.v_2) obj, ((Integer) obj2).intValue());
        return qg.m0_2.a;
    }

    public final void invoke(n2.v_2 composer, int i) {
        // Variants 0, 1 and 2 map to the panel, card and block renderers. Every other value,
        // negative ones included, falls through to showCollectionSection.
        switch (this.variant) {
            case 0:
                StatisticsPanelsKt.showSnapshotPanel(this.$snapshot, this.$preferences, this.$modifier, composer, n2.b_2.t(this.$$changed | 1));
                break;
            case 1:
                StatisticsPanelsKt.showSnapshotCard(this.$snapshot, this.$preferences, this.$modifier, composer, n2.b_2.t(this.$$changed | 1));
                break;
            case 2:
                StatisticsPanelsKt.showSnapshotBlock(this.$snapshot, this.$preferences, this.$modifier, composer, n2.b_2.t(this.$$changed | 1));
                break;
            default:
                StatisticsPanelsKt.showCollectionSection(this.$snapshot, this.$preferences, this.$modifier, composer, n2.b_2.t(this.$$changed | 1));
                break;
        }
    }
}
