/*
 * Exercises ReadingSessionForegroundService through Robolectric's service controller. Each test
 * first opens a session in the database and preferences with
 * ReadingProgressRepository.startSession. It then sends the service an intent whose action and
 * book id say what to do. Afterwards it checks the service's foreground notification, the activity
 * it starts, the widget cache it writes and the session row. The first test then plays the finish
 * screen's part by calling recordProgress, which closes the session.
 */
package com.zalnelor.fireflybookdiary.worker

import android.app.Notification
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.session.ReadingProgressRepository
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.session.ReadingSessionForegroundService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadingSessionServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Every command the service receives goes through this intent: the action picks start, stop or
     * toggle, and the book id names the session.
     */
    private fun sessionIntent(action: String, bookId: Int) =
        Intent(context, ReadingSessionForegroundService::class.java).setAction(action).putExtra("extra_book_id", bookId)

    @Test
    fun sessionStartedFromABookRunsInTheServiceAndStoppingItSavesIt() = runBlocking {
        val db = startBackgroundTest(context)
        val dao = db.bookDao()
        val prefs = UserPreferences(context)
        val bookId = dao.insertBook(Book(title = "Dune", status = "READING", pageCount = 400, currentPage = 10)).toInt()
        val repository = ReadingProgressRepository(dao, prefs)
        // The session starts 90 seconds in the past, which gives the duration check below a known
        // floor.
        repository.startSession(bookId, System.currentTimeMillis() - 90_000L, null)

        val controller = Robolectric.buildService(
            ReadingSessionForegroundService::class.java, sessionIntent(ReadingSessionForegroundService.ACTION_START, bookId)
        ).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        // Polled, because the notification may be posted after startCommand returns.
        waitUntil("the session notification") { service.lastForegroundNotification != null }
        val shown = service.lastForegroundNotification
        assertEquals("Dune", shown.extras.getString(Notification.EXTRA_TITLE))
        // The running notification carries two actions.
        assertEquals(2, shown.actions.size)

        // The stop command goes to the same service instance with start id 2, after the start
        // command's id 1.
        controller.get().onStartCommand(sessionIntent(ReadingSessionForegroundService.ACTION_STOP, bookId), 0, 2)
        waitUntil("the service to stop") { service.isStoppedBySelf }
        // The activity that the stop started is the finish screen, addressed by its action, for
        // the same book.
        val finish = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals("com.zalnelor.fireflybookdiary.action.OPEN_SESSION_FINISH", finish.action)
        assertEquals(bookId, finish.getIntExtra("extra_book_id", 0))
        val cache = context.getSharedPreferences("reading_session_widget_cache", Context.MODE_PRIVATE)
        assertEquals("Dune", cache.getString("book_title", null))
        // The default is true, so a missing key would fail the check; the cache must say the
        // session is no longer running.
        assertFalse(cache.getBoolean("running", true))

        // The finish screen the intent opens records the stopped session.
        val result = repository.recordProgress(dao.getBookByIdOnce(bookId)!!, 60, System.currentTimeMillis(), null, null, null, null, null)
        assertEquals(50, result.pagesRead)
        assertTrue(result.durationSeconds >= 90)
        val saved = dao.getLogsForBookOnce(bookId).single()
        assertEquals(50, saved.pagesRead)
        // After recording, no active session row remains, and the active book id in preferences is
        // reset to 0.
        assertEquals(null, dao.getActiveReadingSessionOnce(bookId))
        assertEquals(0, prefs.sessionActiveBookId.first())
    }

    @Test
    fun togglingPausesTheRunningSessionAndOffersResume() = runBlocking {
        val dao = startBackgroundTest(context).bookDao()
        val prefs = UserPreferences(context)
        val bookId = dao.insertBook(Book(title = "Dune", status = "READING", pageCount = 400)).toInt()
        // The session started 60 seconds ago.
        ReadingProgressRepository(dao, prefs).startSession(bookId, System.currentTimeMillis() - 60_000L, null)

        val controller = Robolectric.buildService(
            ReadingSessionForegroundService::class.java, sessionIntent(ReadingSessionForegroundService.ACTION_TOGGLE_PAUSE, bookId)
        ).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        waitUntil("the paused notification") { service.lastForegroundNotification != null }

        assertTrue(prefs.sessionIsPaused.first())
        // The session is now paused, so the first action offers Resume.
        assertEquals("Resume", service.lastForegroundNotification.actions[0].title.toString())
        val session = dao.getActiveReadingSessionOnce(bookId)!!
        assertEquals("PAUSED", session.status)
        assertEquals(1, session.pauseCount)
        // Time read before the pause is kept: at least the 60 seconds since the start.
        assertTrue(session.durationSeconds >= 60)
    }
}
