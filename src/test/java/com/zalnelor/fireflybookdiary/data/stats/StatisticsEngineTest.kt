/*
 * Checks the statistics layer using logs placed at 20:00 UTC a given number of days before today,
 * so each log falls on a clear calendar day. buildSnapshot yields period totals, an all-time
 * overview, streaks, data quality figures and genres. SafeStatisticsCalculator.streak is checked
 * on its own. buildExportSnapshot is run for the previous calendar month to see which days, books
 * and formats it keeps.
 */
package com.zalnelor.fireflybookdiary.data.stats

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ReadingLog
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatisticsEngineTest {
    private val zone = ZoneOffset.UTC
    private val today = LocalDate.now(zone)
    private val book = Book(id = 1, title = "Kobzar", author = "Shevchenko", genre = "Poetry", pageCount = 300, status = "READING", bookType = "paper")

    /**
     * Every log built here belongs to the one reading book, id 1; other books need their own
     * ReadingLog.
     */
    private fun log(daysAgo: Long, pages: Int, seconds: Long) = ReadingLog(
        bookId = 1,
        date = today.minusDays(daysAgo).atTime(20, 0).toInstant(zone).toEpochMilli(),
        pagesRead = pages,
        durationSeconds = seconds
    )

    @Test
    fun monthOfLogsGivesTotalsAndStreak() {
        // Read every day for the last 30 days except days 10 and 20 ago: 28 days, 10 pages and
        // 90 s each. The current run is days 0..9, the best run days 0..9 too (10 days).
        val logs = (0L until 30L).filter { it != 10L && it != 20L }.map { log(it, 10, 90) } +
            log(3, 0, 0) // no activity: ignored everywhere but data quality
        // A 30-day range covers days 0 through 29, so every log above falls inside the period.
        val snapshot = StatisticsDataLayer2.buildSnapshot(listOf(book), logs, rangeDays = 30, today = today, zone = zone)

        assertEquals(280, snapshot.period.pagesRead)
        // Minutes are floored per day in the period (28 × 1) and over the whole history in the
        // overview (28 × 90 s = 42).
        assertEquals(28, snapshot.period.readingMinutes)
        assertEquals(42, snapshot.overview.totalReadingMinutes)
        // The zero-page log counts as neither an active day nor a session, so both figures stay at
        // 28.
        assertEquals(28, snapshot.period.activeDays)
        assertEquals(28, snapshot.period.sessions)
        assertEquals(10, snapshot.overview.currentStreakDays)
        // The other runs are days 11..19 and 21..29, nine days each, so the best run is the
        // current one.
        assertEquals(10, snapshot.overview.bestStreakDays)
        // Data quality counts every stored log, including the empty one: 28 + 1 = 29, of which 28
        // are active.
        assertEquals(29, snapshot.dataQuality.totalSessions)
        assertEquals(28, snapshot.dataQuality.activeSessions)
        assertEquals(listOf("Poetry"), snapshot.genres.map { it.genre })
    }

    @Test
    fun streakNeedsTodayOrYesterday() {
        // The latest log is two days old, so no run reaches today or yesterday and the current
        // streak is 0; the three consecutive days still count as the best run.
        val broken = SafeStatisticsCalculator.streak(listOf(log(2, 5, 60), log(3, 5, 60), log(4, 5, 60)), zone)
        assertEquals(0, broken.currentDays)
        assertEquals(3, broken.bestDays)
        // Logs from yesterday and the day before give a current streak of 2.
        assertEquals(2, SafeStatisticsCalculator.streak(listOf(log(1, 5, 60), log(2, 5, 60)), zone).currentDays)
    }

    @Test
    fun exportMonthKeepsOnlyItsDaysAndCompletedBooksWithExactDates() {
        // This is the first day of the previous month; noon on that day is the only timestamp used
        // inside the month.
        val month = today.withDayOfMonth(1).minusMonths(1)
        val inMonth = month.atTime(12, 0).toInstant(zone).toEpochMilli()
        val finished = book.copy(id = 2, status = "COMPLETED", finishDate = inMonth, pageCount = 200)
        // This book has the same finish as book 2 but recorded only to the month, so it is not
        // counted as completed.
        val approximate = finished.copy(id = 3, completionDatePrecision = "MONTH")
        // Today's 7-page log falls outside the month and must not add to its pages.
        val logs = listOf(ReadingLog(bookId = 2, date = inMonth, pagesRead = 40, durationSeconds = 600), log(0, 7, 60))
        val export = StatisticsDataLayer2.buildExportSnapshot(
            listOf(book, finished, approximate), logs, StatisticsExportPeriod.Month(month.year, month.monthValue), today, zone
        )
        // A month period spans exactly the days of that month.
        assertEquals(month.lengthOfMonth(), export.summary.rangeDays)
        assertEquals(40, export.summary.pagesRead)
        assertEquals(1, export.summary.completedBooks)
        // Book 1 is still being read, so only book 2 is listed.
        assertEquals(listOf(2), export.books.map { it.bookId })
    }

    @Test
    fun formatsLeaveOutBooksFinishedInEarlierYears() {
        val month = today.withDayOfMonth(1).minusMonths(1)
        val inMonth = month.atTime(12, 0).toInstant(zone).toEpochMilli()
        val earlier = today.minusYears(2).atTime(12, 0).toInstant(zone).toEpochMilli()
        // This book was finished two years ago, so its 500 pages and its format must not appear in
        // this month or this year.
        val finishedEarlier = book.copy(id = 2, status = "COMPLETED", finishDate = earlier, pageCount = 500)
        val logs = listOf(ReadingLog(bookId = 1, date = inMonth, pagesRead = 40, durationSeconds = 600), log(0, 30, 600))
        val books = listOf(book, finishedEarlier)

        val export = StatisticsDataLayer2.buildExportSnapshot(
            books, logs, StatisticsExportPeriod.Month(month.year, month.monthValue), today, zone
        )
        // Only book 1 has a log inside the month: one book and 40 pages; today's 30-page log falls
        // outside it.
        assertEquals(listOf(1 to 40), export.formats.map { it.booksCount to it.pagesRead })
        val capsule = StatisticsDataLayer2.buildSnapshot(books, logs, rangeDays = 30, today = today, zone = zone).yearCapsule
        // The year capsule's top format counts only book 1, not the book finished years before.
        assertEquals(1, capsule.topFormat!!.booksCount)
    }
}
