/*
 * Tests two rules of TimelineViewModel.buildDays: when a log is merged with a timer session, and
 * how the mood filter keeps or drops days. StatsTestSupport supplies the in-memory database and
 * context the view model is built on. The rows are built by hand and passed straight to buildDays,
 * so the seeded data does not reach these assertions.
 */
package com.zalnelor.fireflybookdiary.stats

import app.timeline.TimelineViewModel
import com.zalnelor.fireflybookdiary.data.LogWithBookTitle
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.ReadingSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimelineRulesTest {
    private val data = StatsTestSupport()
    private val vm = TimelineViewModel(data.db.bookDao(), data.context)

    /**
     * Wraps a log as a row titled "Dune", with the other fields null.
     */
    private fun row(log: ReadingLog) = LogWithBookTitle(log, "Dune", null, null, null)

    @Test
    fun logPairsWithTheFinishedSessionThatEndedWithinFifteenSeconds() {
        // 21:00 yesterday in the device's zone.
        val end = StatsTestSupport.at(1, 21)
        val log = ReadingLog(id = 1, bookId = 7, date = end, pagesRead = 12, durationSeconds = 900)
        // The session ends 10 s after the log's time, inside the 15 s window, and is FINISHED and
        // for the same book.
        val session = ReadingSession(bookId = 7, startedAt = end - 1_000_000, endedAt = end + 10_000, startPage = 40, endPage = 52, durationSeconds = 900, status = "FINISHED")
        // The session's own times and pages are used.
        val paired = vm.buildDays(listOf(row(log)), listOf(session), null).single().sessions.single()
        assertEquals(end - 1_000_000, paired.startedAt)
        // 52 − 40 = 12, the same 12 pages the log records.
        assertEquals("Pages 40–52 (+12)", paired.pageRangeLabel)
        // 16 s apart, an active session or another book: the log stands alone, one duration long.
        for (other in listOf(session.copy(endedAt = end + 16_000), session.copy(status = "ACTIVE"), session.copy(bookId = 8))) {
            val alone = vm.buildDays(listOf(row(log)), listOf(other), null).single().sessions.single()
            // With no pairing, the start is the log time minus 900 s × 1,000 = 900,000 ms.
            assertEquals(end - 900_000, alone.startedAt)
            assertEquals("+12 pages", alone.pageRangeLabel)
        }
    }

    @Test
    fun blankMoodFilterKeepsEveryDayAndAnUnmatchedMoodLeavesNone() {
        val logs = listOf(
            row(ReadingLog(id = 1, bookId = 7, date = StatsTestSupport.at(2, 10), sessionMood = "calm")),
            row(ReadingLog(id = 2, bookId = 7, date = StatsTestSupport.at(5, 10), sessionMood = "tense")),
        )
        // A filter of only whitespace acts as no filter, so both days are kept.
        assertEquals(2, vm.buildDays(logs, emptyList(), " ").size)
        // No log has the mood "sleepy", so buildDays returns no days.
        assertEquals(emptyList<Any>(), vm.buildDays(logs, emptyList(), "sleepy"))
    }
}
