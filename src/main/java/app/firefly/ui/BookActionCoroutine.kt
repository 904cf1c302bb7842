/*
 * Extension functions on BookViewModel that carry out book actions: writing to bookDao, posting
 * books to readerServerRepository, caching covers and loading award contender matches into
 * awardsState. Save and update first post the book publicly, copy any returned work or edition ids
 * into the stored row, then call refreshAfterChange; save also records the ISBN as added. Award
 * loading marks the entry as loading before it launches an IO coroutine, which re-reads the map so
 * its result merges into the latest state.
 */
package app.firefly.ui

import androidx.lifecycle.viewModelScope
import com.zalnelor.fireflybookdiary.data.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private suspend fun BookViewModel.refreshAwardsFor(
    book: Book,
    bookId: Int,
) {
    val workId = book.workId?.trim().orEmpty()
    if (workId.isBlank()) return
    val current = awardsState.value[bookId]
    // Fetch only when there is no entry yet, or when the last attempt ended with an error and no
    // matches; an entry that is loading or already has matches is left alone.
    val shouldFetch = current == null || (!current.isLoading && current.matches.isEmpty() && current.errorMessage != null)
    if (!shouldFetch) return
    val repository = awardsRepository.value ?: return
    // Setting the loading flag before launching keeps a second call from starting a duplicate
    // fetch, because shouldFetch stays false while isLoading is true.
    awardsState.value = awardsState.value.toMutableMap().apply {
        put(bookId, (current ?: BookAwardContenderState()).copyWithLoadingAndError(isLoading = true, errorMessage = null))
    }
    viewModelScope.launch(Dispatchers.IO) {
        // runCatching turns any thrown exception into a failed Result, whose message is stored as
        // the error below.
        val result = runCatching { repository.loadContenderMatches(workId).matches }
        awardsState.value = awardsState.value.toMutableMap().apply {
            val previous = get(bookId) ?: BookAwardContenderState()
            put(
                bookId,
                if (result.isSuccess) {
                    previous.copyWithResult(matches = result.getOrNull().orEmpty(), isLoading = false, errorMessage = null)
                } else {
                    previous.copyWithLoadingAndError(isLoading = false, errorMessage = result.exceptionOrNull()?.message)
                },
            )
        }
    }
}

private suspend fun BookViewModel.reloadBookAction(
    book: Book,
) = reloadBook(book)

internal suspend fun BookViewModel.deleteBookAction(
    book: Book,
) {
    bookDao.deleteBook(book)
}

internal suspend fun BookViewModel.saveBookAction(
    book: Book,
) {
    val publicResult = readerServerRepository.postPublic(book)
    if (publicResult?.ok == true) {
        // Ids are written only for a stored book (id above 0) and only when the server returned at
        // least one id; a null returned id keeps the book's existing value.
        if (book.id > 0 && (!publicResult.workId.isNullOrBlank() || !publicResult.editionId.isNullOrBlank())) {
            bookDao.updateBookWorkEditionIds(
                bookId = book.id,
                workId = publicResult.workId ?: book.workId,
                editionId = publicResult.editionId ?: book.editionId,
            )
        }
    }
    recordIsbnStatus(book.isbn, "added")
    refreshAfterChange(book, "saveBook")
}

internal suspend fun BookViewModel.updateBookAction(
    book: Book,
) {
    val publicResult = readerServerRepository.postPublic(book)
    if (publicResult?.ok == true) {
        if (book.id > 0 && (!publicResult.workId.isNullOrBlank() || !publicResult.editionId.isNullOrBlank())) {
            bookDao.updateBookWorkEditionIds(
                bookId = book.id,
                workId = publicResult.workId ?: book.workId,
                editionId = publicResult.editionId ?: book.editionId,
            )
        }
    }
    refreshAfterChange(book, "updateBook")
}

private suspend fun BookViewModel.postPublicAction(
    book: Book,
) {
    readerServerRepository.postPublic(book, null)
}

internal suspend fun BookViewModel.updateBookOnly(
    book: Book,
) {
    bookDao.updateBook(book)
    onBookUpdated(book)
}

internal suspend fun BookViewModel.cacheCoverAction(
    book: Book,
) {
    val coverUrl = book.coverUrl
    // Only http or https URLs are downloaded, and only when no local cover path is set yet; a null
    // download result leaves the row unchanged.
    if (coverUrl.isNullOrBlank() || (!coverUrl.startsWith("http://") && !coverUrl.startsWith("https://"))) {
        return
    }

    val localCoverPath = book.localCoverPath
    if (!localCoverPath.isNullOrBlank()) {
        return
    }

    val context = appContext ?: return
    val cachedPath = withContext(Dispatchers.IO) {
        BookCoverCache.downloadCover(context, book.id, coverUrl)
    } ?: return

    bookDao.updateBookLocalCoverPath(
        bookId = book.id,
        path = cachedPath,
    )
}

private suspend fun BookViewModel.loadBookByIdAction(
    book: Book,
): Book? {
    return bookDao.getBookByIdOnce(book.id)
}
