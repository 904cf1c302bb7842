/*
 * Renders a reading-summary share view: mode 0 shows a month built from the entry's year and month
 * arguments, and any other mode shows a year. Each branch builds a ReadingSummaryPeriod, starts a
 * period-keyed coroutine through LaunchedEffect, and collects the view model's summary state. The
 * share screen appears only once that summary's period equals the requested one. Until then, a
 * centered spinner is drawn.
 */
package app.navigation2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.stats.ui.StatisticsViewModel
import app.summary.MonthlyShareScreen
import app.summary.ShareCard
import app.theme.createLumiForestBackground
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import java.time.LocalDate

class ReadingSummaryContent(
    val context: Context,
    val viewModel: StatisticsViewModel,
    val entitlementState: ShareExportEntitlementState,
    val callbacks: NavHostController,
    val mode: Int
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (mode) {
            0 -> {
                val nav = LocalDate.now()
                // The current date is used only when the entry has no arguments bundle at all.
                val currentYear = entry.arguments?.getInt("year") ?: nav.year
                val currentMonth = entry.arguments?.getInt("month") ?: nav.monthValue

                // Arguments that don't form a valid month fall back to the current one.
                val monthEvt = remember(currentYear, currentMonth) {
                    runCatching { ReadingSummaryPeriod.Month(currentYear, currentMonth) }
                        .getOrElse { ReadingSummaryPeriod.Month(nav.year, nav.month.value) }
                }

                // Remembered with the same keys, so LaunchedEffect below gets a stable block
                // rather than a new one on every recomposition.
                val nestedFn = remember(context, monthEvt, viewModel) {
                    MarkPeriodShownCoroutine(context, monthEvt, viewModel)
                }
                // The holder is the effect's block: it runs when the screen enters composition and
                // is cancelled and relaunched when the period or holder changes.
                LaunchedEffect(monthEvt, nestedFn)

                // Each new value of the monthly summary state causes a recomposition and a fresh
                // period check.
                val summary by viewModel.monthlySummary.collectAsState()
                // Only a snapshot of the requested period is shown.
                val loadedSnapshot = if (summary.period == monthEvt) summary else null

                if (loadedSnapshot != null) {
                    // Remembered per controller, so the share screen gets the same action objects
                    // on every recomposition.
                    val exportFn = remember(callbacks) { NavigateAction(callbacks, 7) }
                    val backFn = remember(callbacks) { NavigateAction(callbacks, 8) }

                    MonthlyShareScreen(loadedSnapshot, entitlementState, exportFn, backFn)
                } else {
                    Box(
                        modifier = Modifier.fillMaxSize().createLumiForestBackground(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
            else -> {
                val periodObj = LocalDate.now().year
                var yearFromState = entry.arguments?.getInt("year") ?: periodObj
                // Future years are clamped to the current year; past years pass through unchanged.
                if (yearFromState > periodObj) {
                    yearFromState = periodObj
                }

                // An invalid year falls back to the current one.
                val finalPeriodObj = remember(yearFromState) {
                    runCatching { ReadingSummaryPeriod.Year(yearFromState) }
                        .getOrElse { ReadingSummaryPeriod.Year(periodObj) }
                }

                // Same pattern as the month branch: a stable, period-keyed holder passed as the
                // LaunchedEffect block.
                val nestedHolder = remember(context, finalPeriodObj, viewModel) {
                    ShareExportPeriodCoroutine(context, finalPeriodObj, viewModel)
                }
                LaunchedEffect(finalPeriodObj, nestedHolder)

                val summary by viewModel.yearlySummary.collectAsState()
                // The yearly state must carry exactly this period, or the spinner stays up.
                val loadedSnapshotValue = if (summary.period == finalPeriodObj) summary else null

                if (loadedSnapshotValue != null) {
                    val exportFn = remember(callbacks) { NavRouteAction(callbacks, 4) }
                    val backFn = remember(callbacks) { NavRouteAction(callbacks, 5) }

                    ShareCard(loadedSnapshotValue, entitlementState, exportFn, backFn)
                } else {
                    Box(
                        modifier = Modifier.fillMaxSize().createLumiForestBackground(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}
