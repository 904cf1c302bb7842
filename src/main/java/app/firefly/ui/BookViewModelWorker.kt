/*
 * Runs one book action picked by caseIndex, with stringArg and bookId as its inputs. Cases 0 and 3
 * add or remove a collection name on a stored book and then update that book's auto-equip state.
 * Cases 1 and 2 both fetch a cover and store its local path. Case 4 passes both inputs to
 * userPreferences.saveUser. Any other value links the book to a stored edition.
 */
package app.firefly.ui

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookViewModelWorker(
    private val viewModel: BookViewModel,
    private val stringArg: String,
    private val bookId: Int,
    private val caseIndex: Int,
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> updateCollections()
            1 -> updateLocalCover()
            2 -> updateLocalCover()
            3 -> removeCollection()
            4 -> saveUser()
            else -> selectEditionForBook()
        }
    }

    private suspend fun updateCollections() {
        viewModel.ensureCollection(stringArg)
        // A missing book ends the action here, so neither the list update nor auto-equip runs.
        val book = viewModel.bookDao.getBookByIdOnce(bookId) ?: return
        // The write is skipped when normalizeTags returns the same list the book already has.
        val normalized = BookHelpers.normalizeTags(book.collections + stringArg)
        if (normalized != book.collections) {
            viewModel.bookDao.updateBook(book.copy(collections = normalized))
        }
        viewModel.autoEquipCollection(bookId, stringArg)
    }
    private suspend fun updateLocalCover() {
        // Without a context nothing is downloaded; a null or blank path leaves the stored cover
        // path unchanged.
        val appContext = viewModel.context ?: return
        val path = withContext(Dispatchers.IO) {
            BookCoverCache.downloadCover(appContext, bookId, stringArg)
        }
        if (!path.isNullOrBlank()) {
            viewModel.bookDao.updateBookLocalCoverPath(bookId, path)
        }
    }
    private suspend fun removeCollection() {
        val book = viewModel.bookDao.getBookByIdOnce(bookId) ?: return
        // Matching ignores case, so removing "Fantasy" also drops "fantasy".
        val updated = book.collections.filterNot { it.equals(stringArg, ignoreCase = true) }
        if (updated != book.collections) {
            viewModel.bookDao.updateBook(book.copy(collections = updated))
        }
        // Auto-equip is cleared even when no name was removed from the list.
        viewModel.clearCollectionAutoEquip(bookId, stringArg)
    }
    private suspend fun saveUser() {
        viewModel.userPreferences.saveUser(stringArg, bookId)
    }
    private suspend fun selectEditionForBook() {
        // An unknown edition id makes this a no-op, and lookup or update errors are only logged,
        // so the caller never sees them.
        try {
            val edition = viewModel.bookDao.getBookEditionByIdOnce(stringArg) ?: return
            viewModel.bookDao.updateBookWorkEditionIds(bookId, edition.workId, edition.editionId)
        } catch (e: Exception) {
            Log.d("BookViewModel", "selectEditionForBook: ${e.message}")
        }
    }
}
