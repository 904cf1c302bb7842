/*
 * Records a book's finishing progress entry and, when the progress repository reports the book
 * completed, grants card rewards, runs the unlock checks and resets the last active book and
 * session timer on the shared view model. Every repository, DAO, engine, manager and preference it
 * touches is reached through that view model. run must be called from a coroutine. Unless the book
 * can no longer be found, it ends by clearing the widget cache, stopping the reading-session
 * service, queueing a widget refresh and calling onFinished on the main dispatcher.
 */
package app.firefly.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.cards.CardInventoryRepository
import com.zalnelor.fireflybookdiary.session.ReadingSessionForegroundService
import com.zalnelor.fireflybookdiary.worker.WidgetUpdateWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Records the finishing progress of a book. When the book ends up completed, grants the
 * card rewards and unlocks for it; afterwards clears the reading-session widget state
 * and notifies the caller on the main thread.
 */
class FinishBookAction(
    @JvmField val vm: BookViewModel,
    @JvmField val finishedBook: Book,
    @JvmField val readingMinutes: Int,
    @JvmField val location: String,
    @JvmField val device: String,
    @JvmField val source: String,
    @JvmField val format: String,
    @JvmField val notes: String,
    @JvmField val onFinished: () -> Unit,
) {
    /**
     * The order is fixed: progress is recorded first, then the book is read again by id. That
     * fresh copy, not finishedBook, feeds the reward and unlock steps. Widget cleanup follows, and
     * the callback runs last.
     */
    suspend fun run() {
        val appContext = vm.appContext
        // A single timestamp is taken before recording and used as the entry's occurrence time.
        val finishTimeMillis = System.currentTimeMillis()
        val progressResult = vm.readingProgressRepository.recordProgress(
            book = finishedBook,
            minutes = readingMinutes,
            occurredAtMillis = finishTimeMillis,
            location = location,
            device = device,
            source = source,
            format = format,
            notes = notes,
        )

        // If no book with this id is found, run returns here, so no rewards are granted, the
        // widgets are not cleaned and onFinished is never called.
        val book = vm.bookDao.getBookByIdOnce(finishedBook.id) ?: return
        // A null result, or any status other than exactly "COMPLETED", skips straight to the
        // widget cleanup below.
        if (progressResult?.status == "COMPLETED") {
            val logs = vm.bookDao.getLogsForBookOnce(book.id)
            // Counts completed books whose author string matches, and passes that count to the
            // reward builder as authorCompletedCount.
            val authorCount = vm.bookDao.getCompletedBooksCountByAuthor(book.author)

            val rewardEngine = vm.cardRewardEngine.value
            // A null context skips the card rewards only; unlocks, widget cleanup and onFinished
            // still run.
            if (appContext != null) {
                val cards = rewardEngine.buildBookFinishedRewards(
                    context = appContext,
                    book = book,
                    logs = logs,
                    authorCompletedCount = authorCount,
                )
                val db = BookDatabase.getDatabase(appContext)
                CardInventoryRepository(
                    bookDao = vm.bookDao,
                    playerProfileDao = db.playerProfileDao(),
                ).grantBookFinishedRewards(cards)
                // Pending unlocks are handled after the finished-book rewards are granted, using
                // the same database instance.
                vm.unlockPendingCards(db)
            }

            // Unlock cards for the newly finished book
            val unlocked = vm.cardUnlockManager.value?.checkBookCompleted(
                genre = book.genre,
                bookId = book.isbn,
                bookTitle = book.title,
                bookAuthor = book.author
            ) ?: emptyList()
            // A null unlock manager yields an empty list, so nothing is published or logged.
            if (unlocked.isNotEmpty()) {
                // The assignment replaces any earlier list in the flow rather than appending to
                // it.
                vm.unlockedCardsFlow.value = unlocked
                Log.d("Cards", "Unlocked ${unlocked.size} cards: ${unlocked.map { it.cardId }}")
            }

            // Zero is stored as the last active book id once the book is completed.
            vm.userPrefs.saveLastActiveBookId(0)
            // The status update is keyed by isbn, while the DAO lookups above use id.
            vm.onBookFinishedStatus(book.isbn, "finished")
            vm.stopSessionTimer()
        }

        // From here on the steps run for every status, including progress that did not complete
        // the book.
        vm.stopWidgetSession()
        if (appContext != null) {
            finishWidgets(appContext)
        }
        // onFinished is invoked on the main dispatcher, whichever dispatcher run was called on.
        withContext(Dispatchers.Main) {
            onFinished()
        }
    }

    /**
     * The cache is emptied and the session service stopped before the refresh is queued.
     */
    private fun finishWidgets(appContext: Context) {
        appContext.getSharedPreferences("reading_session_widget_cache", Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
        appContext.stopService(Intent(appContext, ReadingSessionForegroundService::class.java))

        // With REPLACE under a fixed unique name, a refresh still waiting out its 250 ms delay is
        // replaced, so two quick finishes leave only one pending refresh.
        WorkManager.getInstance(appContext.applicationContext).enqueueUniqueWork(
            "reading_session_widget_refresh",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<WidgetUpdateWorker>()
                .setInitialDelay(250, TimeUnit.MILLISECONDS)
                .build(),
        )
    }
}
