/*
 * Classifies a month or year summary period as FINAL, PREVIEW or IN_PROGRESS relative to a
 * reference date, which defaults to today. lifecycle sends each period type to its own rules, and
 * isPromptWindow reduces the result to a single preview check. Periods before the reference are
 * final and later ones are in progress. The current period becomes a preview only near its end.
 */
package com.zalnelor.fireflybookdiary.data.summary

import java.time.LocalDate
import java.time.YearMonth

object ReadingSummaryPeriodPolicy {
    /**
     * The preview spans this many final days of the month, and today counts as one of them.
     */
    const val MONTH_PREVIEW_DAYS_INCLUDING_TODAY = 3
    const val YEAR_PREVIEW_START_MONTH = 12
    const val YEAR_PREVIEW_START_DAY = 15

    /**
     * True when the period's summary is in its preview stage on [reference].
     */
    fun isPromptWindow(period: ReadingSummaryPeriod, reference: LocalDate = LocalDate.now()): Boolean {
        return lifecycle(period, reference) == ReadingSummaryLifecycle.PREVIEW
    }

    fun lifecycle(
        period: ReadingSummaryPeriod,
        reference: LocalDate = LocalDate.now(),
    ): ReadingSummaryLifecycle = when (period) {
        is ReadingSummaryPeriod.Month -> monthLifecycle(period.asYearMonth(), reference)
        is ReadingSummaryPeriod.Year -> yearLifecycle(period.year, reference)
    }

    private fun monthLifecycle(month: YearMonth, reference: LocalDate): ReadingSummaryLifecycle {
        val currentMonth = YearMonth.from(reference)
        return when {
            month.isBefore(currentMonth) -> ReadingSummaryLifecycle.FINAL
            month.isAfter(currentMonth) -> ReadingSummaryLifecycle.IN_PROGRESS
            // The threshold is the month length minus two. In a 30-day month it is 28, so days 28,
            // 29 and 30 are preview. In a 28-day February it is 26.
            reference.dayOfMonth >= month.lengthOfMonth() - (MONTH_PREVIEW_DAYS_INCLUDING_TODAY - 1) -> {
                ReadingSummaryLifecycle.PREVIEW
            }

            else -> ReadingSummaryLifecycle.IN_PROGRESS
        }
    }

    private fun yearLifecycle(year: Int, reference: LocalDate): ReadingSummaryLifecycle = when {
        year < reference.year -> ReadingSummaryLifecycle.FINAL
        year > reference.year -> ReadingSummaryLifecycle.IN_PROGRESS
        reference.monthValue > YEAR_PREVIEW_START_MONTH -> ReadingSummaryLifecycle.PREVIEW
        // For the current year, preview starts on 15 December and runs to the year's end.
        reference.monthValue == YEAR_PREVIEW_START_MONTH && reference.dayOfMonth >= YEAR_PREVIEW_START_DAY -> {
            ReadingSummaryLifecycle.PREVIEW
        }

        else -> ReadingSummaryLifecycle.IN_PROGRESS
    }
}
