/*
 * Computes reading statistics from reading logs and books: per-day page and second totals for a
 * window ending today, period sums built on those days, current and longest runs of consecutive
 * reading days, and a total page count. dailyActivity is the base that periodStats aggregates. Log
 * timestamps are epoch milliseconds, turned into local dates in the given zone. Negative pages and
 * durations are clamped to zero before summing.
 */
package com.zalnelor.fireflybookdiary.data.stats

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ReadingLog
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlin.math.max

object SafeStatisticsCalculator {
    fun dailyActivity(
        logs: List<ReadingLog>,
        rangeDays: Int,
        today: LocalDate = LocalDate.now(),
        zone: ZoneId = ZoneId.systemDefault(),
    ): List<SafeDailyPages> {
        // A rangeDays of zero or less still gives a one-day window of today only; for example,
        // rangeDays 7 with today on the 10th starts the window on the 4th.
        val safeRangeDays = rangeDays.coerceAtLeast(1)
        val startDate = today.minusDays((safeRangeDays - 1).toLong())

        val byDate = logs
            .asSequence()
            .map { log -> Instant.ofEpochMilli(log.date).atZone(zone).toLocalDate() to log }
            .filter { (date, _) ->
                !date.isBefore(startDate) && !date.isAfter(today)
            }
            .groupBy(keySelector = { it.first }, valueTransform = { it.second })

        // Every day in the window gets an entry, zero-filled when no log falls on it, so the list
        // length equals safeRangeDays.
        return (0 until safeRangeDays).map { offset ->
            val date = startDate.plusDays(offset.toLong())
            val daySessions = byDate[date].orEmpty()
            SafeDailyPages(
                date = date,
                pages = daySessions.sumOf { log -> log.pagesRead.coerceAtLeast(0) },
                seconds = daySessions.sumOf { log -> log.durationSeconds.coerceAtLeast(0L) },
            )
        }
    }

    fun periodStats(
        logs: List<ReadingLog>,
        rangeDays: Int,
        today: LocalDate = LocalDate.now(),
        zone: ZoneId = ZoneId.systemDefault(),
    ): SafePeriodStats {
        val activity = dailyActivity(
            logs = logs,
            rangeDays = rangeDays,
            today = today,
            zone = zone,
        )
        return SafePeriodStats(
            pages = activity.sumOf { it.pages },
            minutes = activity.sumOf { it.seconds }.let { (it / 60L).toInt() },
            activeDays = activity.count { it.pages > 0 || it.seconds > 0L },
        )
    }

    fun streak(
        logs: List<ReadingLog>,
        zone: ZoneId = ZoneId.systemDefault(),
    ): SafeReadingStreak {
        if (logs.isEmpty()) return SafeReadingStreak(current = 0, longest = 0)

        // Distinct reading days, newest first
        val dates = logs
            .map { Instant.ofEpochMilli(it.date).atZone(zone).toLocalDate() }
            .distinct()
            .sortedWith(reverseOrder())

        if (dates.isEmpty()) return SafeReadingStreak(current = 0, longest = 0)

        val today = LocalDate.now(zone)
        var current = 0
        var expectedDate = dates.first()

        // A current streak counts only when the newest reading day is today or yesterday in the
        // zone's clock; otherwise current stays 0.
        if (expectedDate == today || expectedDate == today.minusDays(1)) {
            current = 1
            for (index in 1 until dates.size) {
                val date = dates[index]
                // Dates are distinct and newest first, so any gap other than exactly one day ends
                // the current run.
                if (ChronoUnit.DAYS.between(date, expectedDate) != 1L) break
                current++
                expectedDate = date
            }
        }

        // Longest starts at 1 because dates is non-empty here, and a single reading day is a run
        // of one.
        var longest = 1
        var running = 1
        for (index in 1 until dates.size) {
            if (ChronoUnit.DAYS.between(dates[index], dates[index - 1]) == 1L) {
                running++
                longest = max(longest, running)
            } else {
                running = 1
            }
        }

        return SafeReadingStreak(current = current, longest = longest)
    }

    fun totalPagesRead(
        books: List<Book>,
        logs: List<ReadingLog>,
    ): Int {
        val loggedPages = logs.sumOf { log -> log.pagesRead.coerceAtLeast(0) }
        val loggedBookIds = logs
            .map { it.bookId }
            .toSet()

        // Completed books with no logs at all add fallback pages; a book with any log is counted
        // only through its logs.
        val completedFallbackPages = books
            .asSequence()
            .filter { book -> book.status == "COMPLETED" && book.id !in loggedBookIds }
            .sumOf { book -> completedBookPageFallback(book) }

        return loggedPages + completedFallbackPages
    }

    fun completedBookPageFallback(book: Book): Int =
        when {
            // The book's pageCount is preferred, then currentPage, otherwise 0.
            book.pageCount > 0 -> book.pageCount
            book.currentPage > 0 -> book.currentPage
            else -> 0
        }
}
