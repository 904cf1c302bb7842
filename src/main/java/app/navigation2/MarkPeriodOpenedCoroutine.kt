/*
 * Builds a suspend block meant to be launched in a coroutine scope that handles a monthly reading
 * summary being opened. When run, it first asks ReadingSummaryPromptStore to mark the month as
 * opened if it is eligible, and then tells the statistics view model to select that month's year
 * and month, in that order.
 */
package app.navigation2

import android.content.Context
import app.stats.ui.StatisticsViewModel
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPromptStore
import kotlinx.coroutines.CoroutineScope

fun markPeriodOpened(
    context: Context,
    month: ReadingSummaryPeriod.Month,
    summaryStore: StatisticsViewModel,
): suspend CoroutineScope.() -> Unit = {
    ReadingSummaryPromptStore.markOpenedIfEligible(context, month)
    summaryStore.selectMonth(month.year, month.month)
}
