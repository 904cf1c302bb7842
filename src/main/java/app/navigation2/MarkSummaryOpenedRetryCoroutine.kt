/*
 * Marks the given yearly summary as opened in the prompt store when eligible and then selects its
 * year on the statistics view model, with the store call finishing before the selection.
 */
package app.navigation2

import android.content.Context
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPromptStore
import app.stats.ui.StatisticsViewModel

/** Marks the yearly reading summary as opened and selects its year. */
internal class MarkSummaryOpenedRetryCoroutine(
    private val context: Context,
    private val year: ReadingSummaryPeriod.Year,
    private val statistics: StatisticsViewModel,
) {
    suspend fun run() {
        ReadingSummaryPromptStore.markOpenedIfEligible(context, year)
        statistics.selectYear(year.year)
    }
}
