/*
 * Covers ReminderScheduler and the reminder workers through WorkManager's test support. Scheduling
 * is checked by looking up unique work by name and reading its state. A scheduled reminder is run
 * by marking its initial delay as met and then waiting for the notification it posts. The pure
 * helpers are checked against fixed clock values: delayUntil computes the wait until the reminder
 * minute, and NotificationDelivery.recordDelivery allows each reminder type once per day.
 */
package com.zalnelor.fireflybookdiary.worker

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.widget.NotificationDelivery
import app.widget.ReminderScheduler
import app.widget.ReminderType
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.UserPreferences
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Set in setUp from startBackgroundTest, so every test has it before it touches the DAO.
     */
    private lateinit var db: BookDatabase
    private val prefs by lazy { UserPreferences(context) }
    private val notifications by lazy { shadowOf(context.getSystemService(NotificationManager::class.java)) }

    @Before
    fun setUp() {
        db = startBackgroundTest(context)
        // Granted so that posting notifications is allowed on platform versions that require
        // POST_NOTIFICATIONS.
        shadowOf(context as Application).grantPermissions("android.permission.POST_NOTIFICATIONS")
    }

    private fun dailyWork() =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork("DailyReadingReminder").get().single()

    @Test
    fun dailyReminderIsScheduledFromTheSettingAndPostsANotification() = runBlocking {
        val bookId = db.bookDao().insertBook(Book(title = "Dune", status = "READING", currentPage = 40)).toInt()
        // 20 * 60 minutes after midnight is 20:00.
        prefs.setDailyReadingReminderTimeMinutes(20 * 60)
        prefs.setDailyReadingReminderEnabled(true)

        ReminderScheduler.Daily.schedule(context, prefs)
        assertEquals(WorkInfo.State.ENQUEUED, dailyWork().state)
        // Releases the initial delay, so the work runs now instead of at 20:00.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setInitialDelayMet(dailyWork().id)

        waitUntil("the reminder") { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("Daily reminder", notification.extras.getString(Notification.EXTRA_TITLE))
        // The text ends with the title of the book being read.
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith("Dune"))
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.zalnelor.fireflybookdiary.action.OPEN_BOOK_DETAILS", open.action)
        assertEquals(bookId, open.getIntExtra("extra_book_id", 0))
    }

    @Test
    fun switchingTheReminderOffCancelsItAndItsWorkerPostsNothing() = runBlocking {
        prefs.setDailyReadingReminderEnabled(true)
        ReminderScheduler.Daily.schedule(context, prefs)
        prefs.setDailyReadingReminderEnabled(false)
        // Scheduling again with the setting off cancels the unique work instead of leaving it
        // enqueued.
        ReminderScheduler.Daily.schedule(context, prefs)
        assertEquals(WorkInfo.State.CANCELLED, dailyWork().state)

        val worker = androidx.work.testing.TestListenableWorkerBuilder<ReminderWorker>(context).build()
        // Run directly, outside WorkManager: with the setting off, the worker posts nothing.
        worker.doWork()
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun startupSchedulesTheMotivationPushAndRecoveryCheckOnlyWhileTheyAreOn() = runBlocking {
        // Returns every work entry under a unique name; an empty list means the work was never
        // scheduled.
        val planned = { name: String -> WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get() }
        prefs.setMotivationalPushesEnabled(false)
        prefs.setReadingRecoveryEnabled(false)
        ReminderScheduler.Startup.run(context)
        // With both settings off, Startup schedules neither work.
        assertTrue(planned("smart_motivation_daily").isEmpty() && planned("reading_recovery_weekly").isEmpty())

        prefs.setMotivationalPushesEnabled(true)
        prefs.setReadingRecoveryEnabled(true)
        ReminderScheduler.Startup.run(context)
        // With both settings on, each name holds exactly one entry.
        assertEquals(1, planned("smart_motivation_daily").size)
        assertEquals(1, planned("reading_recovery_weekly").size)
    }

    @Test
    fun reminderTimeAlreadyPastTodayMovesToTomorrow() {
        val at = { hour: Int -> Calendar.getInstance().apply { set(2026, 0, 5, hour, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis }
        // The reminder is at 20:00 (1200 minutes); from 10:00 the wait is 20 - 10 = 10 hours.
        assertEquals(10 * 3_600_000L, ReminderScheduler.delayUntil(20 * 60, at(10)))
        // At 21:00 the reminder time has passed, so it moves to the next day: 24 - 21 + 20 = 23
        // hours.
        assertEquals(23 * 3_600_000L, ReminderScheduler.delayUntil(20 * 60, at(21)))
        // Exactly at 20:00 also counts as passed, giving a full 24 hours instead of zero.
        assertEquals(24 * 3_600_000L, ReminderScheduler.delayUntil(20 * 60, at(20)))
    }

    @Test
    fun eachReminderTypeIsDeliveredOnceADay() {
        val day = Calendar.getInstance().apply { set(2026, 0, 5, 9, 0, 0) }.timeInMillis
        assertTrue(NotificationDelivery.recordDelivery(context, ReminderType.DAILY_REMINDER, day))
        // An hour later, on the same day and for the same type, the delivery is refused.
        assertFalse(NotificationDelivery.recordDelivery(context, ReminderType.DAILY_REMINDER, day + 3_600_000L))
        // Each type keeps its own record, so another type is allowed at the same moment.
        assertTrue(NotificationDelivery.recordDelivery(context, ReminderType.READING_RECOVERY, day))
        // A day later, the first type is allowed again.
        assertTrue(NotificationDelivery.recordDelivery(context, ReminderType.DAILY_REMINDER, day + 86_400_000L))
    }
}
