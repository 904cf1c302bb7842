/*
 * Checks DashboardComposables.todayStats against logs placed whole days before a fixed evening
 * moment. Minutes, pages and books come only from logs on today's calendar day, while the streak
 * counts consecutive read days back from today, or from yesterday when nothing was read today.
 */
package com.zalnelor.fireflybookdiary.shell

import app.firefly.ui.DashboardComposables
import com.zalnelor.fireflybookdiary.data.ReadingLog
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

/** The dashboard's today figures: only today's logs count; the streak runs back from today or yesterday. */
class DashboardRulesTest {
    /**
     * Calendar.set with a minute but no second leaves the seconds and milliseconds of the real
     * clock, so now varies slightly between runs while its day and hour stay fixed.
     */
    private val now = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 10, 18, 0) }.timeInMillis

    /**
     * Moves back whole calendar days and then sets the hour, keeping minute zero. The default of 9
     * puts a log earlier on its day than now, which is at 18.
     */
    private fun daysAgo(days: Int, hour: Int = 9) = Calendar.getInstance().apply {
        timeInMillis = now
        add(Calendar.DAY_OF_YEAR, -days)
        set(Calendar.HOUR_OF_DAY, hour)
    }.timeInMillis

    @Test
    fun todaysLogsAreSummedAndTheStreakStopsAtAGap() {
        val logs = listOf(
            ReadingLog(bookId = 1, date = daysAgo(0), pagesRead = 10, durationSeconds = 600),
            ReadingLog(bookId = 2, date = daysAgo(0, 20), pagesRead = 5, durationSeconds = 330),
            ReadingLog(bookId = 1, date = daysAgo(1), pagesRead = 7, durationSeconds = 400),
            ReadingLog(bookId = 1, date = daysAgo(3), pagesRead = 7, durationSeconds = 400),
        )
        // Today's two logs give 600 + 330 = 930 s, which is 15 minutes with the half minute
        // dropped, and 10 + 5 = 15 pages over two distinct book ids. The streak is today plus
        // yesterday = 2, because the empty day two back stops it before the log three days back.
        assertEquals(DashboardComposables.TodayStats(minutes = 15, pages = 15, books = 2, streak = 2), DashboardComposables.todayStats(logs, now))
    }

    @Test
    fun aStreakEndingYesterdayStillCountsWithNothingReadToday() {
        val logs = listOf(
            ReadingLog(bookId = 1, date = daysAgo(1), pagesRead = 3, durationSeconds = 60),
            ReadingLog(bookId = 1, date = daysAgo(2), pagesRead = 3, durationSeconds = 60),
        )
        // Nothing is logged today, so the day's figures are zero, but yesterday and the day before
        // still make a streak of 2.
        assertEquals(DashboardComposables.TodayStats(minutes = 0, pages = 0, books = 0, streak = 2), DashboardComposables.todayStats(logs, now))
    }
}
