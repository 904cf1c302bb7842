/*
 * Tests the statistics view model in three ways: how a chosen range limits the logs it sums, how
 * the heat map lays out padded week columns and month spans, and how session lengths are grouped
 * into buckets. The first test puts a real in-memory Room database behind BookDaoViewModel's log
 * and book flows. Its results arrive on other threads, so the test polls the view model's state
 * while idling the main looper. The other two tests call the companion builders directly with
 * fixed inputs.
 */
package com.zalnelor.fireflybookdiary.stats

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.stats.ui.SessionDistributionUi
import app.stats.ui.StatisticsViewModel
import app.stats.ui.StatsRange
import bookdao.BookDaoViewModel
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.DayAggregateRow
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.UserPreferences
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatisticsViewModelTest {
    /**
     * Checks done, then idles the main looper and sleeps 5 ms, until done holds or 30 s pass and
     * check throws "timed out".
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun periodStatsCountOnlyTheLogsOfTheSelectedRange() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val db = Room.inMemoryDatabaseBuilder(app, BookDatabase::class.java).build()
        val dao = db.bookDao()
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        runBlocking {
            val bookId = dao.insertBook(Book(title = "Dune")).toInt()
            // One day ago: 30 pages in 1,200 s, which is 20 minutes.
            dao.insertLog(ReadingLog(bookId = bookId, date = now - day, pagesRead = 30, durationSeconds = 1_200))
            // Twenty days ago: 50 pages in 600 s, which is 10 minutes, inside 30 days but outside
            // 7.
            dao.insertLog(ReadingLog(bookId = bookId, date = now - 20 * day, pagesRead = 50, durationSeconds = 600))
        }
        val source = BookDaoViewModel(dao, app)
        val stats = StatisticsViewModel(dao, source.logsFlow, source.booksFlow, UserPreferences(app), app)
        stats.selectRange(StatsRange.DAYS_7)
        // The 7-day range sees only yesterday's log: 30 pages and 1,200 / 60 = 20 minutes.
        awaitUntil { stats.periodStats.value.pages == 30 && stats.periodStats.value.minutes == 20 }
        stats.selectRange(StatsRange.DAYS_30)
        // The 30-day range adds the older log: 30 + 50 = 80 pages and 20 + 10 = 30 minutes.
        awaitUntil { stats.periodStats.value.pages == 80 && stats.periodStats.value.minutes == 30 }
        db.close()
    }

    @Test
    fun heatmapColumnsStartOnMondayAndMonthsSpanTheirWeeks() {
        // 26 Feb 2026 is a Thursday: three blank cells come first.
        val state = StatisticsViewModel.buildHeatmap(
            7, listOf(DayAggregateRow("2026-03-02", 1_800, 2)), null, emptyList(), LocalDate.of(2026, 3, 4)
        )
        // Seven days ending 4 March run from 26 February; with the padding that is 3 + 7 = 10
        // cells.
        assertEquals(10, state.cells.size)
        assertEquals(listOf(null, null, null), state.cells.take(3).map { it.date })
        // The row's 1,800 seconds appear as 30 minutes on 2 March.
        assertEquals(30, state.cells.single { it.date == LocalDate.of(2026, 3, 2) }.minutes)
        // 26 February to 1 March fill the week that starts Monday 23 February, and 2 to 4 March
        // fill the next, so each month spans one column.
        assertEquals(listOf(1, 1), state.monthSpans.map { it.weeks })
        assertEquals(30, state.maxMinutes)
    }

    @Test
    fun sessionLengthsRoundUpAndFallIntoHalfOpenBuckets() {
        // Durations are in seconds.
        val model = SessionDistributionUi.fromDurations(listOf(0L, 61L, 300L, 2_400L))
        // The 0 s session is not counted, so three of the four remain.
        assertEquals(3, model.totalSessions)
        // Rounded up, 61 s, 300 s and 2,400 s become 2, 5 and 40 minutes, and the middle value is
        // 5.
        assertEquals(5, model.medianMinutes)
        // 2 minutes goes in the first bucket, 5 minutes in the second because a bucket's upper
        // bound is excluded, and 40 minutes in the last.
        assertEquals(listOf(1, 1, 0, 0, 1), model.buckets.map { it.count })
    }
}
