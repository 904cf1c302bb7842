package app.widget

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.zalnelor.fireflybookdiary.data.MotivationPreferences
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.worker.BackfillCardsWorker
import com.zalnelor.fireflybookdiary.worker.GoogleDriveAutoBackupWorker
import com.zalnelor.fireflybookdiary.worker.ReadingRecoveryWorker
import com.zalnelor.fireflybookdiary.worker.ReminderWorker
import com.zalnelor.fireflybookdiary.worker.SmartMotivationWorker
import com.zalnelor.fireflybookdiary.worker.WeeklyBackupWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first

/**
 * Schedules the background reminders and backups under the unique work names the settings cancel
 * by: "DailyReadingReminder", "smart_motivation_daily", "reading_recovery_weekly", "WeeklyBackupWork",
 * "GoogleDriveAutoBackupWork".
 */
object ReminderScheduler {

    /** At app start: the smart motivation push, the recovery check and the one-time card backfill. */
    object Startup {
        suspend fun run(context: Context) {
            reschedule(context, UserPreferences(context.applicationContext))
        }
    }

    /** The local weekly backup, Sundays at 03:00, while the setting is on. */
    object Weekly {
        suspend fun schedule(context: Context, preferences: UserPreferences) {
            val workManager = WorkManager.getInstance(context.applicationContext)
            if (!preferences.weeklyBackupEnabled.first()) {
                workManager.cancelUniqueWork("WeeklyBackupWork")
                return
            }
            val now = Calendar.getInstance()
            val nextRun = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                set(Calendar.HOUR_OF_DAY, 3)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            if (nextRun.before(now)) nextRun.add(Calendar.WEEK_OF_YEAR, 1)
            val request = PeriodicWorkRequestBuilder<WeeklyBackupWorker>(7, TimeUnit.DAYS)
                .setInitialDelay(nextRun.timeInMillis - now.timeInMillis, TimeUnit.MILLISECONDS)
                .build()
            // KEEP: a restart does not move a backup that is already planned.
            workManager.enqueueUniquePeriodicWork("WeeklyBackupWork", ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }

    /**
     * The automatic Google Drive backup, every day, week or month of its mode from the chosen time,
     * while Drive backup is on and the mode is not manual; a new mode or time replaces the plan.
     */
    object GoogleDrive {
        suspend fun schedule(context: Context, preferences: UserPreferences) {
            val workManager = WorkManager.getInstance(context.applicationContext)
            val days = preferences.googleDriveAutoBackupMode.first().repeatDays
            if (days == null || !preferences.googleDriveBackupEnabled.first()) {
                workManager.cancelUniqueWork("GoogleDriveAutoBackupWork")
                return
            }
            val time = preferences.googleDriveAutoBackupTime.first()
            val request = PeriodicWorkRequestBuilder<GoogleDriveAutoBackupWorker>(days, TimeUnit.DAYS)
                .setInitialDelay(delayUntil(time.hour * 60 + time.minute), TimeUnit.MILLISECONDS)
                .build()
            workManager.enqueueUniquePeriodicWork("GoogleDriveAutoBackupWork", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
        }
    }

    /** The daily reading reminder at the stored time, while the setting is on. */
    object Daily {
        suspend fun schedule(context: Context, preferences: UserPreferences) {
            if (preferences.dailyReadingReminderEnabled.first()) {
                schedule(context, preferences.dailyReadingReminderTimeMinutes.first())
            } else {
                WorkManager.getInstance(context.applicationContext).cancelUniqueWork("DailyReadingReminder")
            }
        }
    }

    suspend fun reschedule(context: Context, preferences: UserPreferences) {
        ensureSmartMotivation(context)
        if (preferences.readingRecoveryEnabled.first()) scheduleReadingRecovery(context)
        // The worker sets its own done flag, so later starts find nothing to do.
        WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(
            "cards_backfill_v1",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<BackfillCardsWorker>().build(),
        )
    }

    /** Every day at [minutesOfDay] (minutes after midnight); a new time replaces the old plan. */
    @JvmStatic
    fun schedule(context: Context, minutesOfDay: Int) = scheduleDaily<ReminderWorker>(context, "DailyReadingReminder", minutesOfDay)

    @JvmStatic
    fun scheduleDailyReminder(context: Context, minutesOfDay: Int) = schedule(context, minutesOfDay)

    /** The smart motivation push once a day, at the motivation settings' daily time. */
    suspend fun scheduleSmartMotivation(context: Context) {
        val minutesOfDay = MotivationPreferences(context.applicationContext).dailyTimeMin.first()
        scheduleDaily<SmartMotivationWorker>(context, "smart_motivation_daily", minutesOfDay)
    }

    private inline fun <reified W : ListenableWorker> scheduleDaily(context: Context, name: String, minutesOfDay: Int) {
        val request = PeriodicWorkRequestBuilder<W>(1, TimeUnit.DAYS)
            .setInitialDelay(delayUntil(minutesOfDay), TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(context.applicationContext)
            .enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
    }

    /** Schedules the smart motivation push only while motivational pushes are on. */
    suspend fun ensureSmartMotivation(context: Context) {
        if (UserPreferences(context.applicationContext).motivationalPushesEnabled.first()) {
            scheduleSmartMotivation(context)
        }
    }

    /** The recovery check runs daily; the worker itself keeps to the chosen frequency. */
    @JvmStatic
    fun scheduleReadingRecovery(context: Context) {
        WorkManager.getInstance(context.applicationContext).enqueueUniquePeriodicWork(
            "reading_recovery_weekly",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<ReadingRecoveryWorker>(1, TimeUnit.DAYS).build(),
        )
    }

    /** Milliseconds from [now] to the next [minutesOfDay]; a time already past today means tomorrow. */
    fun delayUntil(minutesOfDay: Int, now: Long = System.currentTimeMillis()): Long {
        val next = Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, minutesOfDay / 60)
            set(Calendar.MINUTE, minutesOfDay % 60)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        if (next.timeInMillis <= now) next.add(Calendar.DAY_OF_MONTH, 1)
        return next.timeInMillis - now
    }
}
