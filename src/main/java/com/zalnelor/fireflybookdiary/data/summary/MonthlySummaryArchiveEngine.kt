/*
 * Groups finished books and reading logs by calendar month in the given zone, and returns one
 * archive item per month up to today's month, newest first. Books with an exact completion date
 * add to a month's completed count. Logs showing pages, time or progress add sessions, active
 * days, pages and seconds to a mutable per-month builder. Each builder then becomes an item whose
 * page and minute metrics report how many of the month's sessions carried that value.
 */
package com.zalnelor.fireflybookdiary.data.summary

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.hasExactCompletionDate
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId

object MonthlySummaryArchiveEngine {

    fun build(
        books: List<Book>,
        logs: List<ReadingLog>,
        today: LocalDate = LocalDate.now(),
        zone: ZoneId = ZoneId.systemDefault()
    ): List<MonthlySummaryArchiveItem> {
        // A month gets a builder only when a book or log falls in it, so months with no activity
        // produce no item.
        val builders = LinkedHashMap<YearMonth, ArchiveBuilder>()

        books
            .asSequence()
            .filter { it.hasExactCompletionDate() }
            .forEach { book ->
                val monthKey = book.finishDate?.toYearMonth(zone) ?: return@forEach
                // A book whose finish date is null or cannot be converted is skipped by the return
                // above.
                val builder = builders.getOrPut(monthKey) { ArchiveBuilder() }
                builder.completedBooks++
            }

        logs.asSequence()
            .filter { it.hasArchiveActivity() }
            .forEach { log ->
                val date = log.date.toLocalDate(zone) ?: return@forEach
                // A log whose timestamp is out of range gets a null date and is skipped before
                // this point.
                val monthKey = YearMonth.from(date)
                val builder = builders.getOrPut(monthKey) { ArchiveBuilder() }

                // A log counts as a session even when it only records progress, so sessions can
                // exceed logsWithPages or logsWithTime. activeDates is a set, so three logs on one
                // day add one active day.
                builder.sessions++
                builder.activeDates += date
                // Negative pages or durations add zero here, but the log still counts as a
                // session.
                builder.pagesRead += log.pagesRead.coerceAtLeast(0)
                builder.readingSeconds += log.durationSeconds.coerceAtLeast(0L)
                if (log.pagesRead > 0) builder.logsWithPages++
                if (log.durationSeconds > 0L) builder.logsWithTime++
            }

        // The current month is kept and later months are dropped. Sorting descending puts March
        // before February of the same year.
        return builders.entries
            .asSequence()
            .filter { (monthKey) -> !monthKey.isAfter(YearMonth.from(today)) }
            .sortedByDescending { it.key }
            .map { (monthKey, builder) ->
                val period = ReadingSummaryPeriod.Month(monthKey.year, monthKey.monthValue)
                // Pages are capped at Int.MAX_VALUE before narrowing. Minutes use integer
                // division, so 119 seconds give 1. A value is null when no log carried it.
                MonthlySummaryArchiveItem(
                    period = period,
                    lifecycle = ReadingSummaryPeriodPolicy.lifecycle(period, today),
                    completedBooks = builder.completedBooks,
                    pagesRead = ReadingSummaryMetric(
                        value = builder.pagesRead.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                            .takeIf { builder.logsWithPages > 0 },
                        availability = availability(builder.sessions, builder.logsWithPages)
                    ),
                    readingMinutes = ReadingSummaryMetric(
                        value = (builder.readingSeconds / 60L)
                            .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                            .takeIf { builder.logsWithTime > 0 },
                        availability = availability(builder.sessions, builder.logsWithTime)
                    ),
                    activeDays = builder.activeDates.size,
                    readingSessions = builder.sessions
                )
            }
            .toList()
    }

    /**
     * With 4 sessions, 3 with pages gives PARTIAL, 0 gives UNAVAILABLE, and 4 gives AVAILABLE.
     */
    private fun availability(totalLogs: Int, logsWithValue: Int): ReadingSummaryDataAvailability {
        return when {
            totalLogs == 0 || logsWithValue == 0 ->
                ReadingSummaryDataAvailability.UNAVAILABLE

            logsWithValue == totalLogs ->
                ReadingSummaryDataAvailability.AVAILABLE

            else ->
                ReadingSummaryDataAvailability.PARTIAL
        }
    }

    // A log counts when it records pages, time or forward progress.
    private fun ReadingLog.hasArchiveActivity(): Boolean {
        // A missing progress value counts as 0.0, so an end of 0.4 with no start counts as
        // progress.
        return pagesRead > 0 ||
            durationSeconds > 0L ||
            (endProgressValue ?: 0.0) - (startProgressValue ?: 0.0) > 0.0
    }

    /**
     * Totals are Long so they can grow past Int before the final cap.
     */
    private class ArchiveBuilder {
        var completedBooks: Int = 0
        var pagesRead: Long = 0L
        var readingSeconds: Long = 0L
        var sessions: Int = 0
        var logsWithPages: Int = 0
        var logsWithTime: Int = 0
        val activeDates = mutableSetOf<LocalDate>()
    }

    /**
     * runCatching turns an epoch value outside LocalDate's range into null instead of throwing.
     */
    private fun Long.toLocalDate(zone: ZoneId): LocalDate? {
        return runCatching { Instant.ofEpochMilli(this).atZone(zone).toLocalDate() }.getOrNull()
    }

    private fun Long.toYearMonth(zone: ZoneId): YearMonth? {
        return toLocalDate(zone)?.let(YearMonth::from)
    }
}
