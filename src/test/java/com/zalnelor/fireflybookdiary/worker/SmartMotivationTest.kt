/*
 * Runs SmartMotivationWorker directly against a database seeded with reading logs. It checks the
 * channel, the text and the tap target of the notification the worker posts under
 * SmartMotivationWorker.NOTIFICATION_ID. The two tests set up different histories: one whose only
 * log is ten days old, and one with logs late on each of the two previous days. The worker's
 * message differs between them. Both tests set quiet hours to 0..0 before the run.
 */
package com.zalnelor.fireflybookdiary.worker

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestListenableWorkerBuilder
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.MotivationPreferences
import com.zalnelor.fireflybookdiary.data.ReadingLog
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmartMotivationTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun anIdleReaderGetsTheEnginesPushOnTheRemindersChannel() = runBlocking {
        val dao = startBackgroundTest(context).bookDao()
        // No quiet hours, so the run does not depend on the time of day.
        MotivationPreferences(context).setQuietHours(0, 0)
        val bookId = dao.insertBook(Book(title = "Dune", status = "READING", pageCount = 400)).toInt()
        // The only log is ten days old, so the reader has been idle with this book.
        dao.insertLog(ReadingLog(bookId = bookId, date = System.currentTimeMillis() - 10 * 86_400_000L, pagesRead = 20))

        TestListenableWorkerBuilder<SmartMotivationWorker>(context).build().doWork()

        // If the worker posted nothing under its own id, the null result fails on the next line.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(SmartMotivationWorker.NOTIFICATION_ID)
        assertEquals("reading_reminders", notification.channelId)
        // The message quotes the book's title with typographic quotation marks.
        assertEquals("“Dune” is waiting for you.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Tapping opens the book the message names.
        assertEquals(bookId, shadowOf(notification.contentIntent).savedIntent.getIntExtra("extra_book_id", 0))
    }

    @Test
    fun aStreakLastReadLateYesterdayIsGuardedTheNextDay() = runBlocking {
        val dao = startBackgroundTest(context).bookDao()
        MotivationPreferences(context).setQuietHours(0, 0)
        val bookId = dao.insertBook(Book(title = "Dune", status = "READING", pageCount = 400)).toInt()
        // Read at 23:59 yesterday and the day before: a 2-day streak, last read less than 24 hours ago.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1); set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59) }
        dao.insertLog(ReadingLog(bookId = bookId, date = day.timeInMillis, pagesRead = 20))
        // Moves back one more day, keeping the same 23:59.
        day.add(Calendar.DAY_OF_MONTH, -1)
        dao.insertLog(ReadingLog(bookId = bookId, date = day.timeInMillis, pagesRead = 20))

        TestListenableWorkerBuilder<SmartMotivationWorker>(context).build().doWork()

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(SmartMotivationWorker.NOTIFICATION_ID)
        // Two consecutive days give the 2-day streak, and since nothing has been read today, the
        // message asks for reading today.
        assertEquals("Keep your 2-day streak going: read a little today.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
