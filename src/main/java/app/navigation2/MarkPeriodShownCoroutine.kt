/*
 * Builds a suspend block for a coroutine launch that handles a selected monthly summary period.
 * When run, it first marks the month as opened in ReadingSummaryPromptStore when eligible, then
 * selects the same year and month in the statistics view model, so the store update always happens
 * before the selection.
 */
package app.navigation2

import android.content.Context
import app.stats.ui.StatisticsViewModel
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPromptStore
import kotlinx.coroutines.CoroutineScope

fun markSelectedPeriodOpened(
    context: Context,
    month: ReadingSummaryPeriod.Month,
    summaryStore: StatisticsViewModel,
): suspend CoroutineScope.() -> Unit = {
    ReadingSummaryPromptStore.markOpenedIfEligible(context, month)
    summaryStore.selectMonth(month.year, month.month)
}
