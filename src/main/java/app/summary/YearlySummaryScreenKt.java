/*
 * Shows the yearly summary dialog through AppButton.render, with confirm and dismiss lambdas, a
 * fixed icon and title, and a body built from the year. It registers a restart block so the dialog
 * can be recomposed with the same arguments.
 */
package app.summary;

import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod;

import app.compose.Composer;
import app.compose.ComposerImpl;
import app.compose.ScopeUpdateRecord;
import app.export.ScreenLambda;
import app.functions.Function0;
import app.lambdas.ComposableLambdas;
import app.material.AppButton;
import app.stats.ui.StatsLambda;
import app.stats.ui.SummaryScreenContent;

public abstract class YearlySummaryScreenKt {
    public static final void YearlySummaryScreen(ReadingSummaryPeriod.Year year, Function0 onConfirm, Function0 onDismiss, Composer composer, int changedFlags) {
        ComposerImpl composerImpl = composer.startRestartGroup(-2130100051);
        // Every parameter is compared on each call, whatever the incoming flags. A change adds 4,
        // 32 or 256 for year, onConfirm or onDismiss, and no change adds 2, 16 or 128.
        int dirty = changedFlags | (composerImpl.changedInstance(year) ? 4 : 2) | (composerImpl.changed(onConfirm) ? 32 : 16) | (composerImpl.changed(onDismiss) ? 256 : 128);
        // The test is false only when all three slots read unchanged and bit 0 is clear (dirty &
        // 147 equals 146).
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // onDismiss serves both as the dismiss request and inside the dismiss button content;
            // (dirty >> 6) & 14 moves its change bits into the first parameter's slot.
            AppButton.render(onDismiss, ComposableLambdas.composableLambda(-208169739, new SummaryScreenContent(8, onConfirm), composerImpl), null, ComposableLambdas.composableLambda(440423031, new SummaryScreenContent(9, onDismiss), composerImpl), SummaryScreenComposables.yearDialogIcon, SummaryScreenComposables.yearDialogTitle, ComposableLambdas.composableLambda(-734171462, new StatsLambda(year, 1), composerImpl), null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, (dirty >> 6) & 14 | 0x1b6c30, 0, 16260);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.block = new ScreenLambda(changedFlags, 14, year, onConfirm, onDismiss);
        }
    }
}
