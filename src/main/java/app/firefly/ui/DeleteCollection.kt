/*
 * Deletes a collection by name, ignoring case. It drops the collection from the saved manual
 * shelves, calls removeCollectionFromShelves, strips it from every book that lists it and clears
 * the selection if it matched. A second helper starts two loads together and pairs their results.
 */
package app.firefly.ui

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

internal suspend fun BookViewModel.deleteCollection(name: String) {
    // first() reads a single snapshot of the shelves JSON, so the save below rewrites that
    // snapshot minus any entry whose name matches.
    repository.getManualShelvesJson().first().let { json ->
        val shelves = json.parseManualShelves().filterNot { it.name.equals(name, ignoreCase = true) }
        saveManualShelves(shelves)
    }
    removeCollectionFromShelves(name)
    // The comparison ignores case, so deleting "Fantasy" also removes "fantasy" tags. Only books
    // that match are written back.
    val booksWithCollection = bookDao.getAllBooks().first().filter { book ->
        book.collections.any { collection ->
            collection.equals(
                name,
                ignoreCase = true
            )
        }
    }
    booksWithCollection.forEach { book ->
        bookDao.updateBook(book.copy(collections = book.collections.filterNot { it.equals(name, ignoreCase = true) }))
    }
    if (selectedCollection.value.equals(name, ignoreCase = true)) selectedCollection.value = null
}

// Runs both loads at the same time and returns their results as a pair.
internal suspend fun BookViewModel.loadConcurrently(id: Int, name: String, text: String) = coroutineScope {
    val first = async { loadPrimary(id, name, text) }
    val second = async { loadSecondary(id, name) }
    // Both loads are already running, so awaiting in order only sets the order of the pair. If
    // either fails, coroutineScope cancels the other and rethrows.
    first.await() to second.await()
}
