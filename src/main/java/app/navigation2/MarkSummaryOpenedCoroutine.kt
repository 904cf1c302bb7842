/*
 * Runs two suspend steps in order: records the yearly summary prompt as opened through the prompt
 * store when eligible, then selects that same year in the statistics view model.
 */
package app.navigation2

import android.content.Context
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPromptStore
import app.stats.ui.StatisticsViewModel

/** Marks the yearly reading summary as opened and selects its year. */
internal class MarkSummaryOpenedCoroutine(
    private val context: Context,
    private val year: ReadingSummaryPeriod.Year,
    private val statistics: StatisticsViewModel,
) {
    suspend fun run() {
        ReadingSummaryPromptStore.markOpenedIfEligible(context, year)
        statistics.selectYear(year.year)
    }
}
