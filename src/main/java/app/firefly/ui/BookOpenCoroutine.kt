/*
 * Runs as a suspend function with a coroutine scope and branches on daoVersion into one of four
 * actions on the shared BookViewModel: recording an opened book, saving and scheduling a daily
 * reminder, saving a recovery threshold, or syncing a book from the server unless that is skipped.
 */
package app.firefly.ui

import android.util.Log
import app.widget.ReminderScheduler
import kotlinx.coroutines.CoroutineScope

// daoVersion selects which of the four coroutine bodies this instance runs.
class BookOpenCoroutine(private val bookId: Int, private val daoVersion: Int, private val isDao: BookViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        when (daoVersion) {
            0 -> {
                isDao.userPreferences.saveLastActiveBookId(bookId)
                val book = isDao.bookDao.getBookByIdOnce(bookId)
                // A missing book yields a null ISBN, which is still passed on.
                isDao.notifyBookOpened(book?.isbn, "open")
            }

            1 -> {
                // The same bookId value serves as the stored reminder minutes and the scheduler
                // argument.
                isDao.userPreferences.setDailyReadingReminderTimeMinutes(bookId)
                isDao.userPreferences.setDailyReadingReminderEnabled(true)
                // Without a context, preferences are saved but nothing is scheduled.
                isDao.context?.let { ReminderScheduler.scheduleDailyReminder(it, bookId) }
            }

            2 -> {
                isDao.userPreferences.setReadingRecoveryThresholdDays(bookId)
            }

            else -> {
                try {
                    val skip = isDao.isBookSyncSkipped(bookId)
                    if (skip) return Unit
                    val book = isDao.bookDao.getBookByIdOnce(bookId) ?: return Unit
                    val now = System.currentTimeMillis()
                    // A null timestamp lets the sync run; a sync 1,800,000 ms earlier is under
                    // 3,600,000 and returns.
                    val lastServerSync = book.serverSyncedAt
                    // Skip when the book was synced within the last hour.
                    if (lastServerSync != null && (now - lastServerSync) < 60 * 60 * 1000) {
                        return Unit
                    }
                    isDao.syncBookFromServer(bookId, false, false, "book_detail_open")
                } catch (e: Exception) {
                    Log.d("BookViewModel", "syncBookFromServer: ${e.message}")
                }
            }
        }
    }
}
