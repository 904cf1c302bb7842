/*
 * Builds a SessionState for one book from three sources: the book row in BookDatabase, the session
 * timing values in service.userPrefs, and an optional cover file decoded at reduced size. A failed
 * lookup gives a null book, so the title falls back to the cached title and then the app name, and
 * no cover is decoded. Decoding runs synchronously in the caller's coroutine.
 */
package app.session

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.resources.AppHelpers
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.session.ReadingSessionForegroundService
import kotlinx.coroutines.flow.first
import java.io.File

suspend fun loadSessionState(
    service: ReadingSessionForegroundService,
    bookId: Int
): SessionState {
    val book = try {
        val bookDao =
            BookDatabase.getDatabase(service.applicationContext).bookDao()
        bookDao.getBookByIdOnce(bookId)
    } catch (e: Throwable) {
        null
    }

    val title = book?.title ?: run {
        val titleHint = AppHelpers.getCachedBookTitle(service.applicationContext)
        titleHint.ifBlank { service.getString(R.string.app_name) }
    }

    val accumulatedSeconds = service.userPrefs.sessionAccumulatedSeconds.first()
    val start = service.userPrefs.sessionStartTime.first()
    val paused = service.userPrefs.sessionIsPaused.first()

    // While running, wall-clock time since start is added, clamped at zero, e.g. 60 accumulated
    // seconds with start 10 s ago gives 70.
    val elapsedSeconds = if (!paused && start != 0L) {
        val now = System.currentTimeMillis()
        accumulatedSeconds + ((now - start) / 1000).coerceAtLeast(0)
    } else accumulatedSeconds

    // The base is the moment a timer started from zero would have begun, so now minus base equals
    // elapsed, e.g. start 100000 ms with 60 s accumulated gives 40000.
    val computedBase = if (!paused && start > 0L) {
        start - accumulatedSeconds * 1000L
    } else {
        System.currentTimeMillis() - elapsedSeconds * 1000L
    }

    var cover: Bitmap? = null
    book?.localCoverPath?.takeIf { it.isNotBlank() }?.let { rawPath ->
        val file = when {
            rawPath.startsWith("local://") -> File(
                service.applicationContext.filesDir,
                rawPath.removePrefix("local://").removePrefix("/")
            )
            rawPath.startsWith("/") -> File(rawPath)
            else -> null
        }

        if (file != null && file.exists() && file.isFile) {
            val targetW = 256
            val targetH = 384
            val absolutePath = file.absolutePath
            // This pass reads only the dimensions and allocates no pixels.
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(absolutePath, opts)
            if (opts.outWidth > 0 && opts.outHeight > 0) {
                val decodeOptions = BitmapFactory.Options().apply {
                    inSampleSize = run {
                        val halfW = opts.outWidth / 2
                        val halfH = opts.outHeight / 2
                        var sample = 1
                        // A 1024x1536 image halves to 512x768, passes at sample 1 and 2, fails at
                        // 4, so sample 4 decodes to 256x384.
                        while ((halfW / sample) >= targetW && (halfH / sample) >= targetH) {
                            sample *= 2
                        }
                        if (sample < 1) 1 else sample
                    }
                    inPreferredConfig = Bitmap.Config.RGB_565
                }
                cover = BitmapFactory.decodeFile(absolutePath, decodeOptions)
            }
        }
    }

    // Format elapsed time
    val hours: Long = elapsedSeconds / 3600
    val mins: Long = (elapsedSeconds % 3600) / 60
    val remSecs: Long = elapsedSeconds % 60
    // For example, 3725 s formats as 1:02:05 and 125 s as 02:05.
    val formatted = if (hours > 0) {
        String.format("%d:%02d:%02d", hours, mins, remSecs)
    } else {
        String.format("%02d:%02d", mins, remSecs)
    }

    return SessionState(
        bookId = bookId,
        title = title,
        paused = paused,
        elapsedSeconds = elapsedSeconds,
        formattedTime = formatted,
        baseTimeMs = computedBase,
        coverBitmap = cover,
    )
}
