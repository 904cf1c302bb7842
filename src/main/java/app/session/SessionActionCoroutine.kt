/*
 * Dispatches the foreground service's reading-session intents by action string. Refresh and start
 * fill activeBookId when it is 0 and republish the session, and start also launches the motivation
 * loop in serviceScope. Toggle-pause flips the stored paused state through
 * ReadingProgressRepository before republishing. Stop picks a book id, writes or clears the widget
 * cache and opens the finish screen; afterwards the shared service state is reset and the service
 * stops itself. Any other action does nothing.
 */
package app.session

import android.app.Service
import android.content.Context
import android.content.Intent
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.session.ReadingSessionForegroundService
import com.zalnelor.fireflybookdiary.session.ReadingSessionWidgetProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.resources.AppHelpers

/** Handles a reading-session action; stopping also clears the foreground-service state. */
internal suspend fun ReadingSessionForegroundService.handleSessionAction(intentAction: String, intent: Intent) {
    when (intentAction) {
        "com.zalnelor.fireflybookdiary.session.action.REFRESH" -> {
            // resolveActiveBookId(0) is asked for an id when none is held. Unlike start, refresh
            // publishes only if that gives a non-zero id.
            if (activeBookId == 0) {
                activeBookId = resolveActiveBookId(0)
            }
            if (activeBookId != 0) {
                publishSession(activeBookId)
            }
        }
        ReadingSessionForegroundService.ACTION_START -> {
            if (activeBookId == 0) activeBookId = resolveActiveBookId(0)
            publishSession(activeBookId)
            // The loop shares serviceScope and runs until that scope is cancelled.
            serviceScope.launch { runMotivationLoop() }
        }
        ReadingSessionForegroundService.ACTION_TOGGLE_PAUSE -> {
            // The stored flag decides the direction: a paused session resumes and a running one
            // pauses, both stamped with the same now.
            val isPaused = userPrefs.sessionIsPaused.first()
            val now = System.currentTimeMillis()
            val database = BookDatabase.getDatabase(applicationContext)
            val progressRepository = ReadingProgressRepository(database.bookDao(), userPrefs)
            if (isPaused) {
                progressRepository.resumeSession(now)
            } else {
                progressRepository.pauseSession(now)
            }
            if (activeBookId == 0) activeBookId = resolveActiveBookId(0)
            publishSession(activeBookId)
        }
        ReadingSessionForegroundService.ACTION_STOP -> {
            // The first non-zero id wins, in the order intent extra, activeBookId, cached id. For
            // example, extra 0, active 0 and cached 7 give 7, and all zeros give 0.
            val stopBookId = listOf(
                intent.getIntExtra("extra_book_id", 0),
                activeBookId,
                AppHelpers.getCachedBookId(applicationContext),
            ).firstOrNull { it != 0 } ?: 0
            val finishedBookId = resolveActiveBookId(stopBookId)
            if (finishedBookId == 0) {
                // With no book to finish, the widget cache is wiped rather than marked as stopped.
                getSharedPreferences("reading_session_widget_cache", Context.MODE_PRIVATE).edit().clear().apply()
            } else {
                activeBookId = finishedBookId
                val bookTitle = fetchBookTitle(finishedBookId)
                // The cache keeps the finished book's id and title, with running set to false.
                getSharedPreferences("reading_session_widget_cache", Context.MODE_PRIVATE).edit()
                    .putInt("book_id", finishedBookId)
                    .putString("book_title", bookTitle)
                    .putBoolean("running", false)
                    .apply()
                if (finishedBookId != 0) {
                    val finishIntent = Intent(this, MainActivity::class.java).apply {
                        action = "com.zalnelor.fireflybookdiary.action.OPEN_SESSION_FINISH"
                        putExtra("extra_book_id", finishedBookId)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK,
                    // which is set above.
                    startActivity(finishIntent)
                }
            }
        }
    }

    // Teardown runs after the branch, so the widget cache and finish screen are set up before the
    // service stops. Clearing reachedMilestones lets the next session's milestones fire again.
    if (intentAction == ReadingSessionForegroundService.ACTION_STOP) {
        activeSession = null
        reachedMilestones.clear()
        // The ongoing notification is removed before the widget is refreshed and stopSelf ends the
        // service.
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        ReadingSessionWidgetProvider.updateWidget(applicationContext)
        stopSelf()
    }
}
