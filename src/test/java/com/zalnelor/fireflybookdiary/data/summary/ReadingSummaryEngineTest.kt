/*
 * Checks the monthly, yearly and archive summary engines against a fixed today and three finished
 * books, one of them dated only to its year. The logs fall on three consecutive February days,
 * plus one in the previous December. Each metric is a value paired with an availability, so
 * missing data can be told apart from zero.
 */
package com.zalnelor.fireflybookdiary.data.summary

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ReadingLog
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadingSummaryEngineTest {
    private val zone = ZoneOffset.UTC
    private val today = LocalDate.of(2026, 3, 10)
    /**
     * 18:00 UTC keeps each log and each finish inside its calendar day.
     */
    private fun millis(date: LocalDate) = date.atTime(18, 0).toInstant(zone).toEpochMilli()

    private val books = listOf(
        Book(id = 1, title = "B", author = "Lesya Ukrainka", genre = "Drama", rating = 4, status = "COMPLETED", finishDate = millis(LocalDate.of(2026, 2, 20))),
        Book(id = 2, title = "A", author = "Franko", genre = "Prose", rating = 5, status = "COMPLETED", finishDate = millis(LocalDate.of(2026, 2, 25))),
        Book(id = 3, title = "C", author = "Franko", status = "COMPLETED", finishDate = millis(LocalDate.of(2026, 2, 26)), completionDatePrecision = "YEAR")
    )
    private val logs = listOf(
        ReadingLog(bookId = 1, date = millis(LocalDate.of(2026, 2, 19)), pagesRead = 30, durationSeconds = 1200),
        ReadingLog(bookId = 1, date = millis(LocalDate.of(2026, 2, 20)), pagesRead = 20, durationSeconds = 0),
        ReadingLog(bookId = 2, date = millis(LocalDate.of(2026, 2, 21)), pagesRead = 50, durationSeconds = 1800),
        ReadingLog(bookId = 2, date = millis(LocalDate.of(2025, 12, 30)), pagesRead = 10, durationSeconds = 600)
    )

    @Test
    fun monthlySummaryIsBuilt() {
        val summary = MonthlyReadingSummaryEngine.build(books, logs, ReadingSummaryPeriod.Month(2026, 2), today, zone)
        // February ends before the fixed today, so its summary is final.
        assertEquals(ReadingSummaryLifecycle.FINAL, summary.lifecycle)
        // Book 3 has only a year for its finish, so it is not counted in February.
        assertEquals(2, summary.completedBooks.value)
        assertEquals(listOf(2, 1), summary.completedBookItems.map { it.bookId })
        // February pages are 30 + 20 + 50 = 100; the December log belongs to another month.
        assertEquals(100, summary.pagesRead.value)
        // The durations of 1200 + 0 + 1800 seconds make 3000 s, which is 50 minutes.
        assertEquals(50, summary.readingMinutes.value)
        // One February log has no duration: minutes are only partly known.
        assertEquals(ReadingSummaryDataAvailability.PARTIAL, summary.readingMinutes.availability)
        // Logs on three consecutive days give a best run of 3.
        assertEquals(3, summary.bestStreakDays.value)
        assertEquals(2, summary.bookOfPeriod?.bookId)
        // Book 3 has no rating, so the average is taken over 4 and 5, giving 4.5.
        assertEquals(4.5f, summary.averageRating.value)
    }

    @Test
    fun yearlySummaryIsBuilt() {
        val summary = YearlyReadingSummaryEngine.build(books, logs, ReadingSummaryPeriod.Year(2026), today, zone)
        // Today falls inside the year, so the yearly summary is still in progress.
        assertEquals(ReadingSummaryLifecycle.IN_PROGRESS, summary.lifecycle)
        // Book 3 is left out of the year's count as well, and the December log belongs to the year
        // before, so pages stay at 100.
        assertEquals(2, summary.completedBooks.value)
        assertEquals(100, summary.pagesRead.value)
        assertEquals(1, summary.glowLevel.value)
        // The names are sorted before comparing because the test does not fix the order of the
        // authors.
        assertEquals(listOf("Franko", "Lesya Ukrainka"), summary.topAuthors.map { it.name }.sorted())
    }

    @Test
    fun emptyMonthHasNoMetricsAndArchiveListsActiveMonthsNewestFirst() {
        val empty = MonthlyReadingSummaryEngine.build(books, logs, ReadingSummaryPeriod.Month(2026, 1), today, zone)
        // January has no logs and no finishes, so the metric has no value and is marked
        // unavailable rather than zero.
        assertNull(empty.pagesRead.value)
        assertEquals(ReadingSummaryDataAvailability.UNAVAILABLE, empty.pagesRead.availability)
        val archive = MonthlySummaryArchiveEngine.build(books, logs, today, zone)
        // Only months with activity appear, newest first; January is skipped.
        assertEquals(listOf(ReadingSummaryPeriod.Month(2026, 2), ReadingSummaryPeriod.Month(2025, 12)), archive.map { it.period })
        // The February entry counts the same two completed books as the monthly summary.
        assertEquals(2, archive.first().completedBooks)
    }
}
