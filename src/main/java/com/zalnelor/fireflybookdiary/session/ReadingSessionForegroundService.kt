/*
 * Runs a reading session as a started foreground service. Each start command is handed, with its
 * action, to handleSessionAction on a background scope. publishSession loads the session state,
 * keeps it in activeSession, writes the widget cache, posts the ongoing notification and refreshes
 * the widget. The notification's buttons are PendingIntents back into this same service, so a
 * pause or stop tap comes back through onStartCommand. serviceScope lives from construction until
 * onDestroy cancels it, which also cancels any action still running.
 */
package com.zalnelor.fireflybookdiary.session

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.session.SessionState
import app.session.handleSessionAction
import app.session.loadBookTitle
import app.session.loadSessionState
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Keeps a reading session in the foreground: its notification shows the book and the running
 * timer with pause/resume and stop actions, and the widget cache follows it. The actions are
 * handled in app/session (handleSessionAction, runMotivationLoop, loadSessionState).
 */
class ReadingSessionForegroundService : Service() {
    /**
     * Starts at 0, the same "no book" value that resolveActiveBookId returns.
     */
    var activeBookId: Int = 0
    /**
     * The last state loaded by publishSession; null until the first publish.
     */
    var activeSession: SessionState? = null
    /** Motivation milestones (ms) already reached in this session. */
    val reachedMilestones = mutableSetOf<Long>()
    /**
     * With a SupervisorJob, one failing action does not cancel the scope, so later start commands
     * can still launch. Their work runs on the IO dispatcher.
     */
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Lazy because applicationContext is not usable while the service's constructor runs, before
     * the base context is attached.
     */
    val userPrefs: UserPreferences by lazy { UserPreferences(applicationContext) }

    /**
     * Start-only service: binding is refused.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Both channels are created on every onCreate. Recreating an existing channel id does not
        // change the importance it already has.
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Low importance: the session notification is shown silently.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.session_screen_title), NotificationManager.IMPORTANCE_LOW)
        )
        // Default importance, for the motivational messages that are posted separately from the
        // ongoing session notification.
        manager.createNotificationChannel(
            NotificationChannel("reading_motivational", getString(R.string.dashboard_notifications_firefly_title), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }

    /**
     * The action runs in the launched coroutine, after this method has already returned.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, or one without an action, is treated as a start.
        val action = intent?.action ?: ACTION_START
        // When the intent is null, the handler gets an empty intent carrying only the action, with
        // no book id extra.
        serviceScope.launch { handleSessionAction(action, intent ?: Intent(action)) }
        // If the process is killed, the system does not recreate the service by itself.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy, so no launched action keeps running past the service's
        // end.
        serviceScope.cancel()
        super.onDestroy()
    }

    /** The given book, else the one the stored session belongs to; 0 when there is none. */
    suspend fun resolveActiveBookId(bookId: Int): Int =
        bookId.takeIf { it != 0 } ?: userPrefs.sessionActiveBookId.first()

    /**
     * Delegates to the shared loader, passing this service as its context.
     */
    suspend fun fetchBookTitle(bookId: Int): String = loadBookTitle(this, bookId)

    /** Shows the session of [bookId] in the notification and the widgets. */
    suspend fun publishSession(bookId: Int) {
        val state = loadSessionState(this, bookId)
        // Stored first, so activeSession already holds this state when the notification and widget
        // are updated below.
        activeSession = state
        // Written before updateWidget is called at the end, so the cache already names this book
        // and title when the widget is refreshed.
        getSharedPreferences("reading_session_widget_cache", Context.MODE_PRIVATE).edit()
            .putInt("book_id", bookId)
            .putString("book_title", state.title)
            .putBoolean("running", true)
            .apply()
        // The same NOTIFICATION_ID is used on every publish, so the notification is replaced in
        // place rather than added again.
        startForeground(NOTIFICATION_ID, buildNotification(state))
        ReadingSessionWidgetProvider.updateWidget(applicationContext)
    }

    private fun buildNotification(state: SessionState): android.app.Notification {
        val openIntent = Intent(this, MainActivity::class.java).apply {
            action = "com.zalnelor.fireflybookdiary.action.OPEN_ACTIVE_SESSION"
            putExtra("extra_book_id", state.bookId)
            // SINGLE_TOP hands the intent to a MainActivity already on top instead of stacking a
            // second one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // Request codes 400, 401 and 402 keep the three PendingIntents apart. UPDATE_CURRENT
        // refreshes the book id extra in an existing one.
        val open = PendingIntent.getActivity(this, 400, openIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(state.title)
            .setContentText(
                if (state.paused) getString(R.string.reading_quick_access_widget_paused) + " · " + state.formattedTime
                else getString(R.string.reading_quick_access_widget_active)
            )
            .setLargeIcon(state.coverBitmap)
            // A running session counts up from its base, so the shade shows the live time.
            .setWhen(state.baseTimeMs)
            .setUsesChronometer(!state.paused)
            .setShowWhen(!state.paused)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(open)
            .addAction(0, getString(if (state.paused) R.string.session_resume else R.string.session_pause), serviceIntent(ACTION_TOGGLE_PAUSE, state.bookId, 401))
            .addAction(0, getString(R.string.session_action_stop_and_save), serviceIntent(ACTION_STOP, state.bookId, 402))
            .build()
    }

    /**
     * The action and book id come back to onStartCommand, which passes them to
     * handleSessionAction.
     */
    private fun serviceIntent(action: String, bookId: Int, requestCode: Int): PendingIntent =
        PendingIntent.getService(
            this, requestCode,
            Intent(this, ReadingSessionForegroundService::class.java).setAction(action).putExtra("extra_book_id", bookId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

    companion object {
        // Also the fallback action when a start intent carries none.
        const val ACTION_START = "com.zalnelor.fireflybookdiary.session.action.START"
        const val ACTION_TOGGLE_PAUSE = "com.zalnelor.fireflybookdiary.session.action.TOGGLE_PAUSE"
        const val ACTION_STOP = "com.zalnelor.fireflybookdiary.session.action.STOP"
        private const val CHANNEL_ID = "reading_session"
        // Fixed id shared by startForeground on every publish.
        private const val NOTIFICATION_ID = 2207

        /** Motivation milestones: 5, 15, 30, 60, 90, 120 and 150 minutes, in ms. */
        val REMINDER_INTERVALS: List<Long> = listOf(5L, 15L, 30L, 60L, 90L, 120L, 150L).map { it * 60_000L }
    }
}
