/*
 * Checks that ReadingRecoveryWorker recommends a book left aside longer than the threshold, and
 * then stays quiet within the frequency window. The settings go through UserPreferences, and the
 * book's last finished reading session goes into the database. The worker then runs directly, and
 * the resulting notification is read from the shadow NotificationManager by its id.
 */
package com.zalnelor.fireflybookdiary.worker

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestListenableWorkerBuilder
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ReadingSession
import com.zalnelor.fireflybookdiary.data.UserPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadingRecoveryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One day in milliseconds.
     */
    private val day = 86_400_000L

    @Test
    fun aBookLeftAsideLongerThanTheThresholdIsRecommendedOnceAWhile() = runBlocking {
        val dao = startBackgroundTest(context).bookDao()
        val prefs = UserPreferences(context)
        prefs.setReadingRecoveryEnabled(true)
        prefs.setReadingRecoveryThresholdDays(5)
        prefs.setReadingRecoveryFrequencyDays(7)
        val now = System.currentTimeMillis()
        val bookId = dao.insertBook(Book(title = "Dune", status = "READING", currentPage = 120, pageCount = 400)).toInt()
        // The last session ended 10 days ago, which is past the 5-day threshold, so the book
        // qualifies.
        dao.insertReadingSession(ReadingSession(bookId = bookId, startedAt = now - 10 * day, endedAt = now - 10 * day, status = "FINISHED"))

        TestListenableWorkerBuilder<ReadingRecoveryWorker>(context).build().doWork()
        val manager = context.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)
        // Looked up under id 202; if nothing was posted under that id, the null result fails on
        // the next line.
        val notification = notifications.getNotification(202)
        assertTrue(notification.extras.getString(Notification.EXTRA_TITLE)!!.contains("Dune"))
        // The tap intent carries the recommended book's id.
        assertEquals(bookId, shadowOf(notification.contentIntent).savedIntent.getIntExtra("extra_book_id", 0))

        // A second run within the chosen frequency stays silent.
        manager!!.cancelAll()
        // The book still qualifies and no time has passed, so only the 7-day frequency can hold
        // this run back.
        TestListenableWorkerBuilder<ReadingRecoveryWorker>(context).build().doWork()
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
