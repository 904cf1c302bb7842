/*
 * Composable content block that shows a fixed series of premium statistics blocks through
 * StatisticsPanelsKt.showPremiumBlock. The variant chosen at construction picks the series. Each
 * block gets a localized title, its StatisticsPremiumBlock constant, the shared preferences, the
 * shared $content callback and the same changed flags. When the composer check fails, nothing is
 * shown and composer.y() is called instead.
 */
package app.stats.ui;

import androidx.compose.foundation.layout.p2_2;
import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsPremiumBlock;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsVisualizationPreferences;

public final class PremiumBlocksContent implements kh.q_2 {
    public final int variant;
    public final StatisticsVisualizationPreferences preferences;
    public final kh.p_2 $content;

    public PremiumBlocksContent(StatisticsVisualizationPreferences statisticsVisualizationPreferences, kh.p_2 function2, int variant) {
        this.variant = variant;
        this.preferences = statisticsVisualizationPreferences;
        this.$content = function2;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        // Generic three-argument entry point. It casts the arguments to the typed invoke's
        // parameters and returns qg.m0_2.a once the block has run.
        invoke((p2_2) obj, (n2.v_2) obj2, ((Integer) obj3).intValue());
        return qg.m0_2.a;
    }

    public final void invoke(p2_2 p2_2Var, n2.v_2 composer, int i) {
        p2_2Var.getClass();
        // The composer receives the low bit of i and whether (i & 17) differs from 16. For
        // example, i = 16 passes 0 and false, and i = 17 passes 1 and true.
        if (composer.E(i & 1, (i & 17) != 16)) {
            StatisticsVisualizationPreferences statisticsVisualizationPreferences = this.preferences;
            kh.p_2 function2 = this.$content;
            // The same changed value goes to every showPremiumBlock call below:
            // StatisticsVisualizationPreferences.$stable shifted left by 6, with bits 0x30 set.
            int changed = StatisticsVisualizationPreferences.$stable << 6 | 0x30;
            // Variant 0 shows insights, habit and activity. Any other variant shows formats,
            // rankings, series and books, in that order. Each title comes from a string resource
            // resolved through a.a_2.A with the composer.
            if (this.variant == 0) {
                StatisticsPanelsKt.showPremiumBlock(a.a_2.A(R.string.stats3_block_insights, composer), StatisticsPremiumBlock.INSIGHTS, statisticsVisualizationPreferences, function2, composer, changed);
                StatisticsPanelsKt.showPremiumBlock(a.a_2.A(R.string.stats3_block_habit, composer), StatisticsPremiumBlock.HABIT, statisticsVisualizationPreferences, function2, composer, changed);
                StatisticsPanelsKt.showPremiumBlock(a.a_2.A(R.string.stats3_block_activity, composer), StatisticsPremiumBlock.ACTIVITY, statisticsVisualizationPreferences, function2, composer, changed);
            } else {
                StatisticsPanelsKt.showPremiumBlock(a.a_2.A(R.string.stats3_block_formats, composer), StatisticsPremiumBlock.FORMATS, statisticsVisualizationPreferences, function2, composer, changed);
                StatisticsPanelsKt.showPremiumBlock(a.a_2.A(R.string.stats3_block_rankings, composer), StatisticsPremiumBlock.RANKINGS, statisticsVisualizationPreferences, function2, composer, changed);
                StatisticsPanelsKt.showPremiumBlock(a.a_2.A(R.string.stats3_block_series, composer), StatisticsPremiumBlock.SERIES, statisticsVisualizationPreferences, function2, composer, changed);
                StatisticsPanelsKt.showPremiumBlock(a.a_2.A(R.string.stats3_block_books, composer), StatisticsPremiumBlock.BOOKS, statisticsVisualizationPreferences, function2, composer, changed);
            }
            return;
        }
        composer.y();
    }
}
