/*
 * Passes the given books, sessions and month straight to MonthlyReadingSummaryEngine.build and
 * returns its result unchanged.
 */
package app.stats.ui

import com.zalnelor.fireflybookdiary.data.summary.MonthlyReadingSummaryEngine
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod

private fun buildMonthlySummary(
    books: List<Book>,
    sessions: List<ReadingSession>,
    month: ReadingSummaryPeriod.Month,
) = MonthlyReadingSummaryEngine.build(
    books = books,
    sessions = sessions,
    month = month,
)
