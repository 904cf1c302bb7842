/*
 * Refreshes every placed reading-session home-screen widget, compact and wide, from stored session
 * data. doWork gathers the widget ids for both providers and returns early when none exist.
 * Otherwise loadState reads session preferences, a small shared-preferences cache and book data
 * into one WidgetState, and buildViews turns that state into a RemoteViews for each layout.
 * loadCover resolves a cover from a local path or a URL through Coil into a bitmap, and bindCover
 * chooses what the cover view shows. State is loaded once per run and shared by both layouts, so
 * compact and wide widgets always show the same snapshot.
 */
package com.zalnelor.fireflybookdiary.worker

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.session.ReadingSessionForegroundService
import com.zalnelor.fireflybookdiary.session.ReadingSessionWidgetProvider
import com.zalnelor.fireflybookdiary.session.ReadingSessionWidgetProviderWide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.resources.AppHelpers
import app.widget.LastReadBook
import app.widget.WidgetState
import widget.loadBookById
import widget.loadLastReadBook

/**
 * WorkManager coroutine worker that keeps nothing between runs; each run rebuilds every widget's
 * views from the current stored state.
 */
class WidgetUpdateWorker(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Returns success whenever it completes, including when no widgets exist; exceptions from
     * loading state are not caught here.
     */
    override suspend fun doWork(): Result {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val compactComponent = ComponentName(context, ReadingSessionWidgetProvider::class.java)
        val compactIds = appWidgetManager.getAppWidgetIds(compactComponent)
        // A failed lookup of the wide provider is treated as no wide widgets, so compact widgets
        // still get updated.
        val wideIds = try {
            appWidgetManager.getAppWidgetIds(ComponentName(context, ReadingSessionWidgetProviderWide::class.java))
        } catch (_: Throwable) {
            intArrayOf()
        }

        // Skips all preference, database and image work when no widget of either size is placed.
        if (compactIds.isEmpty() && wideIds.isEmpty()) return Result.success()

        // One state snapshot feeds both layouts, and one RemoteViews instance is reused for every
        // id of a given size.
        val state = loadState()
        val compactViews = buildViews(context, wide = false, state = state)
        val wideViews = buildViews(context, wide = true, state = state)

        compactIds.forEach { appWidgetManager.updateAppWidget(it, compactViews) }
        wideIds.forEach { appWidgetManager.updateAppWidget(it, wideViews) }
        return Result.success()
    }

    /**
     * Picks one of three layouts: an active or paused session, the last read book, or an empty
     * prompt with a placeholder cover.
     */
    private fun buildViews(context: Context, wide: Boolean, state: WidgetState): RemoteViews {
        val widgetLayoutRes = if (wide) {
            R.layout.widget_reading_session_wide
        } else {
            R.layout.widget_reading_session
        }
        return RemoteViews(context.packageName, widgetLayoutRes).apply {
            val openAppIntent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            // Request codes 200 and 201 keep the two PendingIntents apart, and FLAG_UPDATE_CURRENT
            // replaces the extras of an existing match, so the book id follows the latest state.
            val openAppPendingIntent = PendingIntent.getActivity(
                context, 200, openAppIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val actionIntent = Intent(context, ReadingSessionForegroundService::class.java).apply {
                action = ReadingSessionForegroundService.ACTION_TOGGLE_PAUSE
                // Holds 0 when there is no session; this intent is only bound to a button in the
                // session branch.
                this.putExtra("extra_book_id", state.activeBookId)
            }
            val actionPendingIntent = PendingIntent.getService(
                context, 201, actionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Tapping the widget background opens the app in every branch.
            setOnClickPendingIntent(R.id.widget_root, openAppPendingIntent)

            if (state.hasActiveSession) {
                setViewVisibility(R.id.widget_active_wrap, View.VISIBLE)
                setViewVisibility(R.id.widget_empty_wrap, View.GONE)
                setViewVisibility(R.id.widget_btn_wrap, View.VISIBLE)
                setViewVisibility(R.id.widget_open_action, View.GONE)

                setTextViewText(R.id.widget_title, state.activeTitle)

                // A paused session shows static text instead of a running chronometer.
                if (state.isPaused) {
                    setViewVisibility(R.id.widget_state, View.GONE)
                    setViewVisibility(R.id.widget_paused_badge, View.VISIBLE)

                    // Paused layout
                    setViewVisibility(R.id.widget_timer, View.GONE)
                    setViewVisibility(R.id.widget_timer_paused, View.VISIBLE)
                    setTextViewText(R.id.widget_timer_paused, state.timerText)
                    // Passing started as false stops the hidden chronometer so it does not keep
                    // counting while the paused text is shown.
                    setChronometer(R.id.widget_timer, SystemClock.elapsedRealtime(), "0%s", false)

                    setTextViewText(R.id.widget_primary_action, context.getString(R.string.session_resume))
                } else {
                    setViewVisibility(R.id.widget_state, View.VISIBLE)
                    setViewVisibility(R.id.widget_paused_badge, View.GONE)

                    // Active layout
                    setViewVisibility(R.id.widget_timer, View.VISIBLE)
                    setViewVisibility(R.id.widget_timer_paused, View.GONE)
                    setTextViewText(R.id.widget_state, context.getString(R.string.reading_quick_access_widget_active))
                    // The chronometer shows elapsedRealtime minus base, so back-dating the base
                    // lets it keep counting without further worker runs; for example, 125 elapsed
                    // seconds gives a base 125000 ms in the past, and it starts at 02:05.
                    val base = SystemClock.elapsedRealtime() - (state.elapsedSeconds * 1000L)
                    // The chronometer pads minutes to two digits itself and adds the hour field
                    // from one hour on, matching timerText.
                    setChronometer(R.id.widget_timer, base, "%s", true)

                    setTextViewText(R.id.widget_primary_action, context.getString(R.string.session_pause))
                }

                setTextViewText(R.id.widget_secondary_action, context.getString(R.string.reading_quick_access_open_session))
                // The primary button sends the toggle action to the foreground service; its label
                // reads pause or resume to match the current state.
                setOnClickPendingIntent(R.id.widget_primary_action, actionPendingIntent)
                setOnClickPendingIntent(R.id.widget_secondary_action, openAppPendingIntent)
                setOnClickPendingIntent(R.id.widget_cover, openAppPendingIntent)
                // The session's own cover is used here, while the last-read branch passes the last
                // book's cover.
                bindCover(this, state.coverBitmap, state.coverUrl)
            } else if (state.lastReadBook != null) {
                setViewVisibility(R.id.widget_active_wrap, View.GONE)
                setViewVisibility(R.id.widget_empty_wrap, View.VISIBLE)
                setViewVisibility(R.id.widget_btn_wrap, View.GONE)
                setViewVisibility(R.id.widget_open_action, View.VISIBLE)

                setTextViewText(R.id.widget_empty_title, state.lastReadBook.title)
                // The subtitle wording depends on whether the book is marked completed.
                setTextViewText(R.id.widget_empty_subtitle,
                    if (state.lastReadBook.isCompleted) {
                        context.getString(R.string.reading_quick_access_widget_completed_cta)
                    } else {
                        context.getString(R.string.reading_quick_access_widget_continue_cta)
                    }
                )
                setTextViewText(R.id.widget_open_action, context.getString(R.string.reading_quick_access_open_app))
                setOnClickPendingIntent(R.id.widget_open_action, openAppPendingIntent)
                setOnClickPendingIntent(R.id.widget_cover, openAppPendingIntent)
                bindCover(this, state.lastReadBook.coverBitmap, state.lastReadBook.coverUrl)
            } else {
                setViewVisibility(R.id.widget_active_wrap, View.GONE)
                setViewVisibility(R.id.widget_empty_wrap, View.VISIBLE)
                setViewVisibility(R.id.widget_btn_wrap, View.GONE)
                setViewVisibility(R.id.widget_open_action, View.VISIBLE)

                setTextViewText(R.id.widget_empty_title, context.getString(R.string.reading_quick_access_widget_no_books_title))
                setTextViewText(R.id.widget_empty_subtitle, context.getString(R.string.reading_quick_access_widget_no_books_subtitle))
                setTextViewText(R.id.widget_open_action, context.getString(R.string.reading_quick_access_open_app))
                setOnClickPendingIntent(R.id.widget_open_action, openAppPendingIntent)
                setImageViewResource(R.id.widget_cover, R.drawable.cover_placeholder)
            }
        }
    }

    /**
     * Builds a session state when a book id resolves and a session looks alive; otherwise it
     * builds a last-read state with the session fields cleared.
     */
    private suspend fun loadState(): WidgetState {
        val prefs = UserPreferences(context)
        val activeBookId = prefs.sessionActiveBookId.first()
        val lastReadBookId = AppHelpers.getCachedBookId(context)
        // Prefers the active session's book and falls back to the cached id; for example, active 0
        // and cached 42 give 42, and both 0 give 0.
        val resolvedId = listOf(activeBookId, lastReadBookId).firstOrNull { it != 0 } ?: 0

        val startTime = prefs.sessionStartTime.first()
        val accumulated = prefs.sessionAccumulatedSeconds.first()
        val isPaused = prefs.sessionIsPaused.first()

        // Use lightweight cache to check service running state
        val cache = context.getSharedPreferences("reading_session_widget_cache", Context.MODE_PRIVATE)
        // A service-running flag kept in a separate preferences file, read as false when it was
        // never written.
        val serviceRunning = cache.getBoolean("running", false)
        // Any nonzero start time, any accumulated seconds or a paused flag counts as an existing
        // session.
        val hasSession = startTime != 0L || accumulated != 0L || isPaused
        val active = serviceRunning || hasSession

        if (resolvedId != 0 && active) {
            // Paused or unstarted sessions show only the accumulated seconds; running ones add
            // whole seconds since startTime, clamped at 0 if the clock went backwards. For
            // example, 60 accumulated plus a start 90500 ms ago gives 150.
            val elapsed = if (isPaused || startTime == 0L) {
                accumulated
            } else {
                val runningDelta = ((System.currentTimeMillis() - startTime) / 1000L).coerceAtLeast(0L)
                accumulated + runningDelta
            }
            // The book lookup runs on the IO dispatcher to keep disk work off the worker's current
            // context.
            val book = withContext(Dispatchers.IO) {
                loadBookById(context, resolvedId)
            }
            val cover = book?.localCoverPath
            val coverUrl = book?.coverUrl
            // Title falls back from the book record to the cached title, then to the app name when
            // the cached title is blank.
            val title = book?.title
                ?: AppHelpers.getCachedBookTitle(context).ifBlank { context.getString(R.string.app_name) }
            val coverBitmap = loadCover(cover, coverUrl)

            // Example: 3725 seconds gives 1, 2 and 5, formatted "1:02:05"; 125 seconds gives 0
            // hours and "02:05".
            val hours = elapsed / 3600
            val mins = (elapsed % 3600) / 60
            val secs = elapsed % 60
            
            val timerText = if (hours > 0) {
                "%d:%02d:%02d".format(hours, mins, secs)
            } else {
                "%02d:%02d".format(mins, secs)
            }
            
            return WidgetState(
                hasActiveSession = true,
                activeBookId = resolvedId,
                activeTitle = title,
                isPaused = isPaused,
                elapsedSeconds = elapsed,
                timerText = timerText,
                cover = cover,
                coverUrl = coverUrl,
                coverBitmap = coverBitmap,
                lastReadBook = null
            )
        } else {
            // A null result here leads buildViews to the empty layout.
            val lastBook = withContext(Dispatchers.IO) {
                loadLastReadBook(context)
            }
            
            var lastReadBook: LastReadBook? = null
            if (lastBook != null) {
                val cover = lastBook.localCoverPath
                val coverUrl = lastBook.coverUrl
                val coverBitmap = loadCover(cover, coverUrl)
                lastReadBook = LastReadBook(
                    id = lastBook.id,
                    title = lastBook.title,
                    cover = cover,
                    coverUrl = coverUrl,
                    isCompleted = lastBook.status == "COMPLETED",
                    coverBitmap = coverBitmap
                )
            }
            
            // Session fields are cleared so buildViews takes the last-read or empty branch.
            return WidgetState(
                hasActiveSession = false,
                activeBookId = 0,
                activeTitle = "",
                isPaused = false,
                elapsedSeconds = 0L,
                timerText = "",
                lastReadBook = lastReadBook,
                cover = null,
                coverUrl = null,
                coverBitmap = null
            )
        }
    }

    private suspend fun loadCover(
        localCover: String?,
        coverUrl: String?
    ): Bitmap? {
        val source = localCover?.takeIf { it.isNotBlank() }?.let { raw ->
            when {
                raw.startsWith("local://") -> {
                    val relative = raw.removePrefix("local://").removePrefix("/")
                    File(context.filesDir, relative)
                }
                raw.startsWith("covers/") -> File(context.filesDir, raw)
                raw.startsWith("/") -> File(raw)
                raw.startsWith("file://") -> raw.toUri().path?.let { File(it) }
                else -> null
            }
        }?.takeIf { it.exists() } ?: coverUrl?.takeIf { it.isNotBlank() } ?: return null

        return try {
            // Requests a software bitmap capped at 256 by 384 so the bitmap placed into the
            // RemoteViews stays small; the cache policies allow reuse across worker runs.
            val request = ImageRequest.Builder(context)
                .data(source)
                .allowHardware(false)
                .size(SizeResolver(Size(Dimension(256), Dimension(384))))
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(CachePolicy.ENABLED)
                .build()
                .let { Coil.imageLoader(context).execute(it) }
            // Error results yield null, and any thrown exception also yields null, so a missing
            // cover never fails the worker.
            val drawable = (request as? SuccessResult)?.drawable
            drawable?.toBitmap()
        } catch (e: Throwable) {
            null
        }
    }

    companion object {
        private fun bindCover(
            views: RemoteViews,
            cover: Bitmap?,
            coverUrl: String?
        ) {
            if (cover != null) {
                views.setImageViewBitmap(R.id.widget_cover, cover)
            } else if (!coverUrl.isNullOrBlank() && coverUrl.startsWith("http")) {
                views.setImageViewResource(R.id.widget_cover, R.drawable.cover_placeholder)
            } else if (!coverUrl.isNullOrBlank() && (coverUrl.startsWith("content://") || coverUrl.startsWith("file://"))) {
                views.setImageViewUri(R.id.widget_cover, coverUrl.toUri())
            } else {
                views.setImageViewResource(R.id.widget_cover, R.drawable.cover_placeholder)
            }
        }
    }
}
