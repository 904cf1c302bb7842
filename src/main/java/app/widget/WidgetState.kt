package app.widget

import android.graphics.Bitmap

/** What WidgetUpdateWorker binds into both widget layouts. */
data class WidgetState(
    val hasActiveSession: Boolean,
    val activeBookId: Int,
    val activeTitle: String,
    val isPaused: Boolean,
    val elapsedSeconds: Long,
    val timerText: String,
    val cover: String?,
    val coverUrl: String?,
    val coverBitmap: Bitmap?,
    val lastReadBook: LastReadBook?,
)

/** The book offered by the widget when no session runs. */
data class LastReadBook(
    val id: Int,
    val title: String,
    val cover: String?,
    val coverUrl: String?,
    val isCompleted: Boolean,
    val coverBitmap: Bitmap?,
)
