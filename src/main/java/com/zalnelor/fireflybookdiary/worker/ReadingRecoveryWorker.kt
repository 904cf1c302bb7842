/*
 * Decides whether to nudge the user back to reading and, if so, posts one notification about a
 * single book. doWork reads the feature flag, frequency and inactivity threshold from
 * UserPreferences, loads every book and each book's last finished session, and picks a stalled
 * reading book or else a long-pending planning book. It then claims delivery through
 * NotificationDelivery before calling showRecoveryNotification. The last-sent time is written only
 * after that call returns, so every earlier exit leaves the next run free to try again, and any
 * exception ends the run with Result.failure().
 */
package com.zalnelor.fireflybookdiary.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.widget.NotificationDelivery
import app.widget.ReminderType
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.UserPreferences
import kotlinx.coroutines.flow.first

class ReadingRecoveryWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            val preferences = UserPreferences(applicationContext)
            
            // 1. Check if feature is enabled
            if (!preferences.readingRecoveryEnabled.first()) {
                return Result.success()
            }

            // 2. Frequency check
            val frequencyDays = preferences.readingRecoveryFrequencyDays.first()
            val lastSentAt = preferences.readingRecoveryLastSentAt.first()
            val now = System.currentTimeMillis()
            // The Long factors make the product a Long, so large day counts cannot overflow Int;
            // for example, 3 days becomes 259,200,000 ms.
            val frequencyMillis = frequencyDays * 24L * 60L * 60L * 1000L

            // A lastSentAt of zero or less counts as never sent and skips this gate. With a 3-day
            // frequency and a ping sent 2 days ago, the run ends here.
            if (lastSentAt > 0 && now - lastSentAt < frequencyMillis) {
                return Result.success() // Too soon to send another recovery ping
            }

            // 3. Inactivity threshold check
            val thresholdDays = preferences.readingRecoveryThresholdDays.first()
            val thresholdMillis = thresholdDays * 24L * 60L * 60L * 1000L

            val db = BookDatabase.getDatabase(applicationContext)
            val bookDao = db.bookDao()
            val allBooks = bookDao.getAllBooks().first()
            // This is keyed by bookId, so if a book appears twice only the last session in the
            // list is kept.
            val lastSessions = bookDao.getLastFinishedSessionPerBookOnce().associateBy { it.bookId }

            // Find the "READING" book idle the longest beyond the threshold
            val stalledReadingBook = allBooks
                .filter { it.status == "READING" && it.currentPage > 0 }
                .mapNotNull { book ->
                    val lastRead = lastSessions[book.id]?.lastSessionAt
                    // Only a book with a finished session can count as stalled. Its idle time must
                    // strictly exceed the threshold, and maxByOrNull then picks the book idle
                    // longest.
                    if (lastRead != null) {
                        val idle = now - lastRead
                        if (idle > thresholdMillis) book to idle else null
                    } else {
                        null // No finished session recorded; skip
                    }
                }
                .maxByOrNull { it.second }
                ?.first

            // Find a "PLANNING" book that has been added but never tracked for reading
            val staleToReadBook = if (stalledReadingBook == null) {
                allBooks
                    .filter { it.status == "PLANNING" }
                    .filter { book ->
                        val hasReadSession = lastSessions.containsKey(book.id)
                        // Any finished session excludes a planning book. Among the rest, the one
                        // with the earliest dateAdded is chosen.
                        !hasReadSession && (now - book.dateAdded) > thresholdMillis
                    }
                    .minByOrNull { it.dateAdded } // Pick the one pending the longest
            } else {
                null
            }

            // The Elvis chain ends the run successfully when neither candidate exists, so nothing
            // is marked as sent.
            val recommendedBook = stalledReadingBook ?: staleToReadBook ?: return Result.success() // None found

            // Skip when notifications are disabled for the app
            val notificationManager = NotificationManagerCompat.from(applicationContext)
            if (!notificationManager.areNotificationsEnabled()) {
                return Result.success()
            }
            // If the claim returns false, the run stops without notifying and without updating the
            // last-sent time.
            val claimed = NotificationDelivery.recordDelivery(
                applicationContext,
                ReminderType.READING_RECOVERY
            )
            if (!claimed) {
                return Result.success()
            }

            // Show recovery notification
            val isStale = stalledReadingBook == null
            // Integer division truncates to whole days, so 20.9 idle days gives 20. The fallback
            // to now would give 0, but a stalled book is only chosen when its session exists.
            val daysSince = if (stalledReadingBook != null) {
                val lastReadAt = lastSessions[recommendedBook.id]?.lastSessionAt ?: now
                ((now - lastReadAt) / (1000L * 60L * 60L * 24L)).toInt()
            } else {
                ((now - recommendedBook.dateAdded) / (1000L * 60L * 60L * 24L)).toInt()
            }

            showRecoveryNotification(daysSince, recommendedBook, isStale)

            // Update last sent time
            preferences.markReadingRecoverySent()

            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure()
        }
    }

    /**
     * Builds the channel, picks a title and a body tier from daysIdle and isStale, and posts a
     * notification that opens MainActivity for the book.
     */
    fun showRecoveryNotification(daysIdle: Int, book: Book, isStale: Boolean) {
        val channelId = "reading_recovery"
        val channel = NotificationChannel(
            channelId,
            applicationContext.getString(R.string.notification_channel_recovery_name),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = applicationContext.getString(R.string.notification_channel_recovery_description)
        }
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This runs on every call; the system keeps an existing channel's importance, so repeating
        // it does not reset user settings.
        notificationManager.createNotificationChannel(channel)

        val title: String
        val text: String

        if (isStale) {
            title = applicationContext.getString(R.string.notification_recovery_planning_title, book.title)
            // Planning tiers are 60 days or more, 30 to 59, and under 30. For example, 45 days
            // selects the 30-day text, which takes no arguments.
            text = when {
                daysIdle >= 60 -> applicationContext.getString(R.string.notification_recovery_planning_60, book.title, daysIdle)
                daysIdle >= 30 -> applicationContext.getString(R.string.notification_recovery_planning_30)
                else -> applicationContext.getString(R.string.notification_recovery_planning_recent, book.title, daysIdle)
            }
        } else {
            title = applicationContext.getString(R.string.notification_recovery_reading_title, book.title)
            // Reading tiers are 30 days or more, 14 to 29, and under 14. Only the 14-day text
            // receives the day count.
            text = when {
                daysIdle >= 30 -> applicationContext.getString(R.string.notification_recovery_reading_30)
                daysIdle >= 14 -> applicationContext.getString(R.string.notification_recovery_reading_14, daysIdle)
                else -> applicationContext.getString(R.string.notification_recovery_reading_recent, book.title)
            }
        }

        // The action and extra_book_id tell MainActivity which book to show. CLEAR_TOP with
        // SINGLE_TOP reuses an existing MainActivity instead of stacking a new one.
        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            action = "com.zalnelor.fireflybookdiary.action.OPEN_BOOK_DETAILS"
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("extra_book_id", book.id)
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, a later notification replaces this
        // PendingIntent's extras with the newest book id.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        try {
            // The fixed id 202 means a new recovery notification replaces any still showing. A
            // SecurityException is only logged, and doWork still records the send afterwards.
            NotificationManagerCompat.from(applicationContext).notify(202, builder.build())
        } catch (se: SecurityException) {
            se.printStackTrace()
        }
    }
}
