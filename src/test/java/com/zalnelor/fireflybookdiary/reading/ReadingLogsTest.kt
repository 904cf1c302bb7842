/*
 * Drives MainActivity under Robolectric through the statistics heat map to check three things: a
 * log added by hand for a day with no reading is stored at noon of that day with its minutes
 * turned into seconds; the day's dialog deletes that log only after a confirmation; and the view
 * model adds nothing for a date it cannot read. The library rule seeds the database before the
 * compose rule starts the activity, so the screen opens on one book with one session and one log.
 * The dialog helpers find fields and buttons by their semantics and position, not by their labels.
 */
package com.zalnelor.fireflybookdiary.reading

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.firefly.ui.BookViewModel
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.ReadingSession
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.dataStore
import com.zalnelor.fireflybookdiary.stats.StatsTestSupport.Companion.at
import com.zalnelor.fireflybookdiary.stats.StatsTestSupport.Companion.awaitUntil
import com.zalnelor.fireflybookdiary.stats.onAllNodesWithTextCount
import com.zalnelor.fireflybookdiary.stats.tapHeatmapDay
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import java.time.LocalDate
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Logs entered by hand from the statistics heat map's day dialog, as a reader does from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ReadingLogsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Opened lazily, so the database is first built inside the rule's before, which runs before
     * the activity starts.
     */
    private val dao by lazy { BookDatabase.getDatabase(context).bookDao() }
    /**
     * Written by the library rule's before and read by logs(), so every query targets the seeded
     * book.
     */
    private var bookId = 0

    /** Kobzar, read yesterday for 10 minutes with the timer (the heat map counts its session). */
    @get:Rule(order = 0)
    val library = object : ExternalResource() {
        // The DataStore is cleared and onboarding marked done before the activity starts, so it
        // opens past onboarding; insertBook returns the row id as a Long, which is narrowed to
        // Int.
        override fun before() = runBlocking {
            ReaderServerStandIn.start(null)
            WorkManagerTestInitHelper.initializeTestWorkManager(context)
            context.dataStore.edit { it.clear() }
            UserPreferences(context).setOnboardingCompleted(true)
            bookId = dao.insertBook(Book(title = "Kobzar", bookType = "PAPER", pageCount = 300, status = "READING")).toInt()
            // The session lasts 600_000 ms, which is 600 seconds, the same as its durationSeconds
            // and the log's duration.
            dao.insertReadingSession(ReadingSession(bookId = bookId, startedAt = at(1, 9), endedAt = at(1, 9) + 600_000, durationSeconds = 600, status = "FINISHED"))
            dao.insertLog(ReadingLog(bookId = bookId, date = at(1, 9), pagesRead = 10, durationSeconds = 600))
            // Ends the block with Unit, so the expression body returns Unit as before() requires,
            // not the value of the last insert.
            Unit
        }

        // Every table is emptied after each test on the IO dispatcher, off the test thread, and
        // the next test's before seeds again.
        override fun after() = runBlocking(Dispatchers.IO) { BookDatabase.getDatabase(context).clearAllTables() }
    }

    /**
     * Order 1 makes the activity start only after the order-0 rule has seeded the data.
     */
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    // The open dialog's fields, and its buttons in order (the confirm one last); a click goes
    // through the node's action, as a tap on a dialog's button misses under Robolectric.
    private fun dialogField(index: Int) = compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))[index]

    /**
     * Text fields also carry click actions, so they are excluded. With last = 0 this takes the
     * first button; with last = n it counts from the end, so with four buttons last = 1 gives
     * index 3 and last = 3 gives index 1.
     */
    private fun dialogButton(last: Int = 0) = compose.onAllNodes(hasClickAction() and !hasSetTextAction() and hasAnyAncestor(isDialog())).let {
        it[if (last > 0) it.fetchSemanticsNodes().size - last else 0]
    }

    private fun tap(last: Int = 0) = dialogButton(last).performSemanticsAction(SemanticsActions.OnClick)

    /**
     * Blocks on a one-shot DAO read so assertions see the rows as stored at that moment.
     */
    private fun logs() = runBlocking { dao.getLogsForBookOnce(bookId) }

    @Test
    fun aMissedLogIsAddedAtNoonThenDeleted() {
        val day = LocalDate.now().minusDays(5)
        compose.onNodeWithContentDescription("Statistics").performClick()
        // The single "best streak" label marks the statistics screen as loaded, so a tap before it
        // appears would miss the heat map.
        compose.waitUntil(30_000) { compose.onAllNodesWithTextCount("best streak", substring = true) == 1 }
        // A day with no reading: its dialog offers only "add missed" and close.
        compose.tapHeatmapDay(day)
        compose.onNodeWithText(day.toString()).assertExists()
        compose.onNodeWithText("Pages read: 0").assertExists()
        // The first dialog button opens the missed-log form.
        tap()
        // The book offered is the first one; 20 pages in 30 minutes.
        compose.onNodeWithText("Kobzar").assertExists()
        dialogField(0).performTextReplacement("20")
        dialogField(1).performTextReplacement("30")
        // The last button of the form confirms the log.
        tap(last = 1)
        // The count reaches two: the seeded log plus the one just added.
        awaitUntil { logs().size == 2 }
        val log = logs().single { it.pagesRead == 20 }
        val at = Calendar.getInstance().apply { timeInMillis = log.date }
        // Calendar.MONTH counts from zero, so the expected month is monthValue - 1, and
        // HOUR_OF_DAY 12 is noon in the default time zone.
        assertEquals(listOf(day.year, day.monthValue - 1, day.dayOfMonth, 12), listOf(at[Calendar.YEAR], at[Calendar.MONTH], at[Calendar.DAY_OF_MONTH], at[Calendar.HOUR_OF_DAY]))
        // 30 minutes entered becomes 30 × 60 = 1800 seconds.
        assertEquals(1800L, log.durationSeconds)

        // The day now lists the log; its delete asks before it removes it.
        compose.tapHeatmapDay(day)
        compose.onNodeWithText("Pages read: 20").assertExists()
        // The third button from the end is the log's delete, and the confirmation that follows is
        // confirmed by its last button.
        dialogButton(last = 3).performSemanticsAction(SemanticsActions.OnClick)
        tap(last = 1)
        awaitUntil { logs().size == 1 }

        // A day that cannot be read adds nothing.
        val viewModel = ViewModelProvider(compose.activity)[BookViewModel::class.java]
        // Passes a day string that the view model cannot read. The returned job is awaited, and
        // since the earlier 20-page log was already deleted, any 20-page log found now could only
        // have come from this call.
        val job = viewModel.addMissedLog(bookId, "5 March", 20, 30)
        awaitUntil { job.isCompleted }
        assertTrue(logs().none { it.pagesRead == 20 })
    }
}
