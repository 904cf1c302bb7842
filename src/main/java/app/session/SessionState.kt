package app.session

import android.graphics.Bitmap

/**
 * Snapshot of a reading session's details.
 */
data class SessionState(
    val bookId: Int,
    val title: String,
    val paused: Boolean,
    val elapsedSeconds: Long,
    val formattedTime: String,
    val baseTimeMs: Long,
    val coverBitmap: Bitmap?
)
