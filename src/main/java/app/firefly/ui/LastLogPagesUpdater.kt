package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.ReadingLog
import kotlin.coroutines.cancellation.CancellationException

class LastLogPagesUpdater(
    private val viewModel: BookViewModel,
    private val bookId: Int,
    private val pageCount: Int,
    private val pagesRead: Int,
) {
    suspend fun updateLastLogPages() {
        try {
            val lastLog: ReadingLog? = viewModel.bookDao.getLastLogForBook(bookId)
            // If the book has no log, nothing is written and refresh is skipped.
            if (lastLog != null) {
                val remaining = pageCount - pagesRead
                // Clamped at zero: 300 pages with 320 read stores 0, not -20.
                viewModel.bookDao.updateLogPages(lastLog.id, if (remaining < 0) 0 else remaining)
                viewModel.refreshDashboard()
            }
        } catch (e: CancellationException) { throw e } catch (e: Exception) { e.printStackTrace() }
    }
}
