/*
 * Resolves a stored book's work and edition ids from its own fields, or else from an edition found
 * by ISBN in the local database or the repository. Once a work id is known, it reads that work's
 * cached editions and picks an edition id with buildEditionFor if one is still missing. It fetches
 * the work's editions from the repository only when none are cached. When needsFallbackFor flags
 * the book, the book is re-read, passed through resolveBook and saved if it changed. Each update
 * of the book row is first checked with isBookRemoved.
 */
package app.firefly.ui

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import com.zalnelor.fireflybookdiary.data.BookEdition

// Fills in missing work/edition ids for a book and caches the editions of its work.
suspend fun BookViewModel.loadBookEditionsForDetails(bookId: Int) {
    try {
        val book = bookDao.getBookByIdOnce(bookId) ?: return
        if (isBookRemoved(bookId)) return

        // Blank ids count as missing, so "  " becomes null and triggers the ISBN lookup.
        var workId = book.workId?.trim()?.takeIf { it.isNotEmpty() }
        var editionId = book.editionId?.trim()?.takeIf { it.isNotEmpty() }
        var seedEdition: BookEdition? = null

        if (workId == null || editionId == null) {
            // isbn10 is used only when isbn is null or blank.
            val isbn = book.isbn?.trim()?.takeIf { it.isNotEmpty() }
                ?: book.isbn10?.trim()?.takeIf { it.isNotEmpty() }
            if (isbn != null) {
                seedEdition = bookDao.getBookEditionByIsbnOnce(isbn)
                if (seedEdition == null) {
                    seedEdition = repository.fetchEditionCacheByIsbnOrNull(isbn)
                    if (seedEdition != null) {
                        // Storing the fetched edition lets a later call find it with
                        // getBookEditionByIsbnOnce.
                        bookDao.upsertBookEdition(seedEdition)
                    }
                }
            }
        }

        // Ids already on the book take precedence, and the seed fills only the null ones.
        seedEdition?.let { edition ->
            if (workId == null) {
                workId = edition.workId
            }
            if (editionId == null) {
                editionId = edition.editionId
            }
            if (!isBookRemoved(bookId)) {
                bookDao.updateBookWorkEditionIds(bookId, workId, editionId)
            }
        }

        // Without a work id there is nothing further to look up.
        if (workId == null) return

        val workEditions = bookDao.getBookEditionsForWorkOnce(workId)
        if (editionId == null && workEditions.isNotEmpty()) {
            // The copy carries the resolved work id, which the stored book may still lack.
            val stubBook = book.copy(workId = workId)
            val nextEdition = buildEditionFor(
                stubBook,
                workEditions
            )
            if (nextEdition != null) {
                editionId = nextEdition.editionId
                if (!isBookRemoved(bookId)) {
                    bookDao.updateBookWorkEditionIds(bookId, workId, editionId)
                }
            }
        }

        val shouldFetchFallback = needsFallbackFor(book)
        if (workEditions.isNotEmpty() && !shouldFetchFallback) return

        // Only an empty local cache leads to a repository fetch, so cached editions are not
        // refreshed here.
        if (workEditions.isEmpty()) {
            val fallbackEditions = repository.fetchWorkEditionCachesOrEmpty(workId)
            if (fallbackEditions.isNotEmpty()) {
                bookDao.upsertBookEditions(fallbackEditions)
                if (editionId == null) {
                    val stubBook = book.copy(workId = workId)
                    val fallbackEdition = buildEditionFor(
                        stubBook,
                        fallbackEditions
                    )
                    if (fallbackEdition != null) {
                        editionId = fallbackEdition.editionId
                        if (!isBookRemoved(bookId)) {
                            bookDao.updateBookWorkEditionIds(bookId, workId, editionId)
                        }
                    }
                }
            }
        }

        if (!shouldFetchFallback) return

        // Re-reading picks up the ids written above, and if the row is gone the earlier snapshot
        // is used.
        val currentBook = bookDao.getBookByIdOnce(bookId) ?: book
        val resolved = resolveBook(currentBook)
        if (resolved != currentBook && !isBookRemoved(bookId)) {
            bookDao.updateBook(resolved)
            // The loading state is cleared only when resolveBook changed the book and it was
            // saved.
            _loadingStates.value = _loadingStates.value.minus(bookId)
        }
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working, because the generic catch below would
        // otherwise swallow it.
        throw e
    } catch (e: Exception) {
        // Any other failure is only logged, so the caller sees a normal return.
        Log.d("BookViewModel", "loadBookEditionsForDetails: ${e.message}")
    }
}
