/*
 * Collects one book's reading logs in ascending order from the view model's book DAO. It passes
 * each emission to a badge collector built with the same book id and mode.
 */
package app.stats.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LogsForBookCollector(
    private val repository: StatisticsViewModel,
    private val bookId: Int,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the collector's work on an older emission as soon as a newer one
        // arrives, so only the latest logs finish processing.
        repository.bookDao.getLogsForBookAsc(bookId)
            .collectLatest(ReadingLogBadgeCollector(repository, bookId, null, mode))
    }
}
