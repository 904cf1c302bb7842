/*
 * Composable lambda for one book's statistics: it stores the stats, book id and modifier, and
 * invoke calls showBookSummary or showBookStats depending on actionIndex.
 */
package app.stats.ui;

import app.compose.ChangedFlags;
import app.compose.UiComposer;
import app.functions.Func2;
import base.UnitValue;
import com.zalnelor.fireflybookdiary.data.stats.BookStats;
import ui.UiModifier;

public final class StatsExportAction implements Func2 {

    public final int actionIndex;

    public final BookStats stats;

    public final long bookId;

    public final UiModifier scope;

    public StatsExportAction(BookStats stats, long bookId, UiModifier scope, int flags, int actionIndex) {
        this.actionIndex = actionIndex;
        this.stats = stats;
        this.bookId = bookId;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // actionIndex 0 calls showBookSummary; every other value calls showBookStats. Both receive
        // updateChangedFlags(49), whatever the changed argument holds.
        switch (this.actionIndex) {
            case 0:
                StatisticsPanelsKt.showBookSummary(this.stats, this.bookId, this.scope, (UiComposer) composer, ChangedFlags.updateChangedFlags(49));
                break;
            default:
                StatisticsPanelsKt.showBookStats(this.stats, this.bookId, this.scope, (UiComposer) composer, ChangedFlags.updateChangedFlags(49));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
