/*
 * Writes clamped pages and duration to a log, resyncs its book, refreshes the dashboard, and
 * prints any exception instead of rethrowing.
 */
package app.firefly.ui

internal suspend fun BookViewModel.updateReadingLog(logId: Int, pagesRead: Int, durationMs: Long) {
    try {
        // The log is read before the update to get its bookId. If it is missing, the update still
        // runs but the sync is skipped.
        val log = bookDao.getLogByIdOnce(logId)
        bookDao.updateLogPagesAndDuration(logId, pagesRead.coerceAtLeast(0), durationMs.coerceAtLeast(0L))
        if (log != null) syncBookAfterLogChange(log.bookId)
        refreshDashboard()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
