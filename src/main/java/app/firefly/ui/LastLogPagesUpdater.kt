/*
 * Records how many pages a session covered by overwriting the page count of the book's latest
 * reading log. The count is currentPage minus previousPage, and the view model's dashboard is
 * refreshed afterwards.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.ReadingLog
import kotlin.coroutines.cancellation.CancellationException

class LastLogPagesUpdater(
    private val viewModel: BookViewModel,
    private val bookId: Int,
    private val currentPage: Int,
    private val previousPage: Int,
) {
    /**
     * Does nothing when the book has no log. Other exceptions are printed and swallowed, while
     * cancellation is rethrown.
     */
    suspend fun updateLastLogPages() {
        try {
            val lastLog: ReadingLog? = viewModel.bookDao.getLastLogForBook(bookId)
            if (lastLog != null) {
                val pagesRead = currentPage - previousPage
                // Clamped at zero: page 300 after page 320 stores 0, not -20.
                viewModel.bookDao.updateLogPages(lastLog.id, if (pagesRead < 0) 0 else pagesRead)
                viewModel.refreshDashboard()
            }
        } catch (e: CancellationException) { throw e } catch (e: Exception) { e.printStackTrace() }
    }
}
