/*
 * Calls one of eight chart or panel functions with the captured log list and scope, choosing by
 * index; index 7 and above go to showLanguageBreakdown. Each call passes b_2.t(1) as flags, with
 * arguments in the order flags, scope, logs, composer, unlike the snapshot panels.
 */
package app.stats.ui;

import b3.s_2;
import app.functions.p_2;
import app.compose.b_2;
import app.compose.v_2;
import qg.m0_2;

import java.util.List;

public final class StatsScreenLambda implements p_2 {
    public final int index;
    public final List logs;
    public final s_2 scope;

    /**
     * changed is accepted but not stored, so instances built with different changed values behave
     * the same.
     */
    public StatsScreenLambda(List list, s_2 modifier, int changed, int index) {
        this.index = index;
        this.logs = list;
        this.scope = modifier;
    }

    /**
     * The changedArg given to invoke is not read either; only the composer is used.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.index;
        v_2 composer = (v_2) composerArg;
        switch (i) {
            case 0:
                StatsChartsKt.drawActivityHeatmap(b_2.t(1), this.scope, logs, composer);
                break;
            case 1:
                StatsChartsKt.drawGenreRadar(b_2.t(1), this.scope, logs, composer);
                break;
            case 2:
                StatisticsPanelsKt.FormatShareBars(b_2.t(1), this.scope, logs, composer);
                break;
            case 3:
                StatisticsPanelsKt.RecentBooksSection(b_2.t(1), this.scope, logs, composer);
                break;
            case 4:
                StatisticsPanelsKt.TopBooksHighlights(b_2.t(1), this.scope, logs, composer);
                break;
            case 5:
                StatisticsPanelsKt.TopFourList(b_2.t(1), this.scope, logs, composer);
                break;
            case 6:
                StatisticsPanelsKt.showLanguageSummary(b_2.t(1), this.scope, logs, composer);
                break;
            default:
                StatisticsPanelsKt.showLanguageBreakdown(b_2.t(1), this.scope, logs, composer);
                break;
        }
        return m0_2.a;
    }
}
