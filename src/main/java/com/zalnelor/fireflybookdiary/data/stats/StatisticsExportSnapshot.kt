/*
 * Bundles a statistics export into one immutable value: the period, its date range, the summary,
 * and format, genre, author and book breakdowns.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.time.LocalDate

data class StatisticsExportSnapshot(
    val period: StatisticsExportPeriod,
    val range: StatisticsExportDateRange,
    val summary: PeriodStats,
    val formats: List<FormatStats>,
    val genres: List<GenreStats>,
    val authors: List<AuthorStats>,
    val books: List<BookStats>
) {
    companion object {
        /**
         * Both dates are read once, when the companion object initializes, so EMPTY keeps that
         * date for the rest of the process.
         */
        private val emptyRange = StatisticsExportDateRange(LocalDate.now(), LocalDate.now())

        val EMPTY = StatisticsExportSnapshot(
            period = StatisticsExportPeriod.currentYear(),
            range = emptyRange,
            summary = PeriodStats.EMPTY,
            formats = emptyList(),
            genres = emptyList(),
            authors = emptyList(),
            books = emptyList()
        )
    }
}
