/*
 * Starts a reading session for one book, stamped with the current time, and records that book as
 * last active. It then reads the stored session preferences to decide whether to relaunch the
 * foreground service, and finally records open and reading signals for the book's ISBN.
 */
package app.firefly.ui

import android.content.Intent
import androidx.core.content.ContextCompat
import com.zalnelor.fireflybookdiary.session.ReadingSessionForegroundService
import kotlinx.coroutines.flow.first

internal class ReadingSessionStarter(
    private val bookId: Int,
    private val viewModel: BookViewModel,
    private val formatName: String
) {
    suspend fun start() {
        val userPrefs = viewModel.userPreferences
        val start = System.currentTimeMillis()
        viewModel.readingProgressRepository.startSession(
            bookId = bookId,
            startedAt = start,
            bookFormatName = formatName
        )
        userPrefs.saveLastActiveBookId(bookId)

        val sessionActiveId = userPrefs.sessionActiveBookId.first()
        // A stored id of 0 means no session. Otherwise a non-zero start time, non-zero accumulated
        // seconds or the paused flag marks the session active. For example, id 5 with start 0 and
        // 120 seconds accumulated counts as active.
        val hasActiveSession = when {
            sessionActiveId == 0 -> false
            userPrefs.sessionStartTime.first() != 0L -> true
            userPrefs.sessionAccumulatedSeconds.first() != 0L -> true
            else -> userPrefs.sessionIsPaused.first()
        }

        // Bring the foreground service back for a session that is already in progress.
        if (hasActiveSession) {
            viewModel.appContext?.let { appContext ->
                val serviceIntent = Intent(
                    appContext,
                    ReadingSessionForegroundService::class.java
                ).apply {
                    action = "com.zalnelor.fireflybookdiary.session.action.START"
                    // The extra carries the stored session's book id, which may differ from
                    // bookId.
                    putExtra("extra_book_id", sessionActiveId)
                }
                try {
                    // Either caught exception is ignored, so the signal recording below still
                    // runs.
                    ContextCompat.startForegroundService(appContext, serviceIntent)
                } catch (_: IllegalStateException) {
                } catch (_: SecurityException) {
                }
            }
        }

        viewModel.bookDao.getBookByIdOnce(bookId)?.isbn?.let { isbn ->
            viewModel.recordRecommendationSignal(isbn, "open")
            viewModel.recordRecommendationSignal(isbn, "reading")
            viewModel.flushRecommendationSignals()
        }
    }
}
