/*
 * Runs an endless once-a-minute loop in the reading-session service that turns the stored session
 * clock into milestone notifications. Elapsed time comes from user preferences: the accumulated
 * seconds, plus the time since the stored start when that start is positive. Each pass handles at
 * most one milestone, the first entry of REMINDER_INTERVALS that is reached and not yet in
 * reachedMilestones. That shared set records the milestone whether or not a push is shown, so each
 * milestone fires once until the stop action clears the set.
 */
package app.session

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.session.ReadingSessionForegroundService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import app.resources.AppHelpers

/** Every minute checks the elapsed reading time and shows a motivational push for each newly reached milestone when enabled. */
internal suspend fun ReadingSessionForegroundService.runMotivationLoop() {
    while (true) {
        // The sleep comes first, so the earliest check is one minute after the loop starts; the
        // loop has no exit, so it ends only when its coroutine is cancelled.
        delay(60000L)
        val paused = userPrefs.sessionIsPaused.first()
        // A paused session shows no milestone for that minute.
        if (paused) continue
        val accumulatedSeconds = userPrefs.sessionAccumulatedSeconds.first()
        val start = userPrefs.sessionStartTime.first()
        // The intervals are in milliseconds. For example, 300 accumulated seconds with a start
        // 120000 ms ago gives 300000 + 120000 = 420000 ms.
        val totalElapsedMs = if (start > 0) System.currentTimeMillis() - start + (accumulatedSeconds * 1000) else accumulatedSeconds * 1000
        // Entries are checked in list order; when none is newly reached, the rest of this pass is
        // skipped.
        val milestone = ReadingSessionForegroundService.REMINDER_INTERVALS.firstOrNull { interval ->
            totalElapsedMs >= interval && !reachedMilestones.contains(interval)
        } ?: continue

        val pushesOn = userPrefs.motivationalPushesEnabled.first()
        if (pushesOn) {
            reachedMilestones.add(milestone)
            // An interval of 900000 ms gives 15, which selects the 15-minute texts.
            val minutes = milestone / 60000
            // Only the 5- and 90-minute bodies use the title, which comes from the active session
            // or else from the cached book title.
            val title = activeSession?.title
                ?: AppHelpers.getCachedBookTitle(applicationContext)
            // A minute count without its own texts skips the push, but the milestone stays
            // recorded from the line above.
            val (notifTitle, notifBody) = when (minutes) {
                5L -> getString(R.string.notification_session_5_title) to
                    getString(R.string.notification_session_5_body, title)
                15L -> getString(R.string.notification_session_15_title) to
                    getString(R.string.notification_session_15_body)
                30L -> getString(R.string.notification_session_30_title) to
                    getString(R.string.notification_session_30_body)
                60L -> getString(R.string.notification_session_60_title) to
                    getString(R.string.notification_session_60_body)
                90L -> getString(R.string.notification_session_90_title) to
                    getString(R.string.notification_session_90_body, title)
                120L -> getString(R.string.notification_session_120_title) to
                    getString(R.string.notification_session_120_body)
                150L -> getString(R.string.notification_session_150_title) to
                    getString(R.string.notification_session_150_body)
                else -> continue
            }

            // A tap opens the main activity on the active session for activeBookId; SINGLE_TOP
            // reuses an existing top instance instead of stacking a new one.
            val deepLink = Intent(this, MainActivity::class.java).apply {
                action = "com.zalnelor.fireflybookdiary.action.OPEN_ACTIVE_SESSION"
                putExtra("extra_book_id", activeBookId)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            // Because the request code 300 is fixed, FLAG_UPDATE_CURRENT makes each push overwrite
            // the pending intent's extras.
            val pendingIntent = PendingIntent.getActivity(
                this,
                300,
                deepLink,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

            // The notification goes to the "reading_motivational" channel with the fixed id 2208,
            // so a new milestone replaces one still on screen.
            val notification = NotificationCompat.Builder(
                this,
                "reading_motivational",
            )
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(notifTitle)
                .setContentText(notifBody)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notifBody))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build()
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                2208,
                notification,
            )
        }
        // The milestone is recorded even when pushes are off, so turning pushes on later does not
        // replay milestones already passed.
        reachedMilestones.add(milestone)
    }
}
