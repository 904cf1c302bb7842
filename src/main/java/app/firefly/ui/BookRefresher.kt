/*
 * Wraps catalog calls for one book with fixed force and source settings. Refreshing pushes a
 * fetched book into the view model. The two sync methods wrap repository results together with an
 * error count.
 */
package app.firefly.ui

import android.util.Log
import app.firefly.catalog.CatalogFailure
import app.firefly.catalog.CatalogRepository
import app.firefly.catalog.CatalogResult
import app.firefly.catalog.CatalogUpdate

class BookRefresher(
    private val bookId: Int,
    private val force: Boolean,
    private val source: String,
) {
    suspend fun refreshBookFromCatalog(viewModel: BookViewModel) {
        try {
            val fetched = viewModel.fetchBookFromCatalog(
                bookId = bookId,
                prefetchReviews = true,
                forceRefresh = force,
                reviewSource = source,
            )
            // A null fetch leaves the stored book untouched, and any exception from the fetch or
            // the update is only logged, so callers never see it.
            if (fetched != null) {
                viewModel.updateBook(bookId, fetched, resolveTitle = true)
            }
        } catch (e: Exception) {
            Log.d("BookViewModel", "refreshBookFromCatalog: ${e.message}")
        }
    }

    suspend fun syncCards(repository: CatalogRepository): Pair<CatalogResult, Boolean> {
        return try {
            Pair(repository.loadResult(force), force)
        } catch (failure: Throwable) {
            // The repository's error counter is used only when forced; otherwise bookId is passed
            // in its place.
            val errors = if (force) repository.errorCounter().count() else bookId
            Pair(CatalogFailure(errors, failure), force)
        }
    }

    suspend fun syncCardsStatus(repository: CatalogRepository): CatalogUpdate {
        val status = repository.loadStatus()
        val errors = if (force) repository.errorCounter().count() else bookId
        // A null status gives a hash of 0, so this field alone cannot tell a missing status from
        // one whose hash is 0.
        return CatalogUpdate(status, status?.hashCode() ?: 0, errors)
    }
}
