/*
 * Loads the books for an author or a series into the view model's discovery state. It tries a
 * fresh cache first, then the server under a timeout, and on failure falls back to cached entries,
 * stale ones included. Every path filters the books, then publishes them into the map entry for
 * mapKey. The entry is changed only if it still asks for the same author or series. An empty
 * server reply does not overwrite the cache.
 */
package app.firefly.ui

import android.util.Log
import com.zalnelor.fireflybookdiary.data.Book
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

internal suspend fun BookViewModel.loadBookDiscovery(
    kind: Int,
    entityName: String,
    forceRefresh: Boolean,
    book: Book,
    bookLanguage: String,
    mapKey: Int
) {
    // Only kind 0 selects author; every other value is treated as series.
    val isAuthor = kind == 0
    val label = if (isAuthor) "author" else "series"
    val prefsKey = discoveryCacheKey(label, entityName)
    // Clearing first makes the strict read below find nothing, so a refresh always goes to the
    // server.
    if (forceRefresh) {
        userPreferences.clearServerResponseCache(prefsKey)
    }

    // Strict read, kept for reuse below as the first fallback if the server fails.
    val cached = loadCachedDiscovery(prefsKey, allowStale = false)
    if (cached.books.isNotEmpty() && !cached.isFresh) {
        Log.d("BookViewModel", "loadBookDiscovery: $label cache stale count=${cached.books.size} key=$prefsKey")
    }
    // keepIfEmpty is false here, so a cached list that filters down to nothing replaces what the
    // entry showed before.
    if (!forceRefresh && cached.isFresh && cached.books.isNotEmpty()) {
        val visibleBooks = prepareBooks(isAuthor, cached.books, book, bookLanguage)
        publishDiscovery(mapKey, entityName, isAuthor, visibleBooks, keepIfEmpty = false, fromCache = true)
        Log.d("BookViewModel", "loadBookDiscovery: $label loaded from fresh cache count=${visibleBooks.size} key=$prefsKey")
        return
    }

    try {
        // A reply slower than 8 seconds throws TimeoutCancellationException, which the catch below
        // turns into a cache fallback.
        val serverBooks = withTimeout(8_000L) {
            if (isAuthor) bookRepository.getBooksByAuthor(entityName)
            else bookRepository.getBooksBySeries(entityName)
        }
        val visibleBooks = prepareBooks(isAuthor, serverBooks, book, bookLanguage)
        // An empty reply is never cached, so a good earlier entry is still there for later
        // fallbacks.
        if (serverBooks.isEmpty()) {
            Log.d("BookViewModel", "loadBookDiscovery: $label server returned empty; UI keeps previous list when available; cache not overwritten key=$prefsKey")
        } else {
            cacheDiscoveryBooks(prefsKey, serverBooks)
            Log.d("BookViewModel", "loadBookDiscovery: $label loaded from server count=${serverBooks.size}; visible=${visibleBooks.size}; cache updated key=$prefsKey")
        }
        // If the server returns 4 books and all 4 are filtered out, keepIfEmpty keeps the previous
        // list on screen.
        publishDiscovery(mapKey, entityName, isAuthor, visibleBooks, keepIfEmpty = true, fromCache = false)
        return
    } catch (e: Exception) {
        // Timeout is a subclass of CancellationException; only real cancellation is rethrown, so
        // the coroutine still stops when cancelled.
        if (e is CancellationException && e !is TimeoutCancellationException) throw e
        Log.e("BookViewModel", "loadBookDiscovery: $label error — ${e.message}")
    }

    // On server failure fall back to the cache, accepting stale entries if nothing fresh was loaded.
    val fallback = if (cached.books.isNotEmpty()) cached else loadCachedDiscovery(prefsKey, allowStale = true)
    val fallbackBooks = prepareBooks(isAuthor, fallback.books, book, bookLanguage)
    if (fallbackBooks.isNotEmpty()) {
        Log.w("BookViewModel", "loadBookDiscovery: $label server failed, fallback cache used count=${fallbackBooks.size} fresh=${fallback.isFresh} key=$prefsKey")
    } else {
        Log.w("BookViewModel", "loadBookDiscovery: $label server failed, cache empty key=$prefsKey")
    }
    // The entry is published even when empty, which clears its loading flag; with fromCache false
    // it is marked empty only if no earlier list exists.
    publishDiscovery(mapKey, entityName, isAuthor, fallbackBooks, keepIfEmpty = true, fromCache = false)
}

private fun BookViewModel.prepareBooks(
    isAuthor: Boolean,
    books: List<Book>,
    book: Book,
    bookLanguage: String
): List<Book> {
    // Filtering runs first; only series results then go through toSeriesBooks.
    val filtered = filterDiscoveryBooks(books, book, bookLanguage)
    return if (isAuthor) filtered else filtered.toSeriesBooks()
}

// Updates the discovery entry only if it still belongs to the requested author or series.
private fun BookViewModel.publishDiscovery(
    mapKey: Int,
    entityName: String,
    isAuthor: Boolean,
    visibleBooks: List<Book>,
    keepIfEmpty: Boolean,
    fromCache: Boolean
) {
    // A new map is assigned so the state holder sees a changed value; LinkedHashMap keeps key
    // order.
    val updated = LinkedHashMap(discoveryState.value)
    val current = updated[mapKey] ?: BookDiscoveryState()
    // Drops replies for an author or series the entry no longer asks for, so a slow, older request
    // cannot overwrite newer results.
    val isCurrentEntity = if (isAuthor) current.authorQuery == entityName else current.seriesQuery == entityName
    if (isCurrentEntity) {
        val existing = if (isAuthor) current.authorBooks else current.seriesBooks
        val finalBooks = if (keepIfEmpty && visibleBooks.isEmpty()) existing else visibleBooks
        updated[mapKey] = if (isAuthor) {
            // The empty flag needs a non-cache result; an empty list from cache leaves authorEmpty
            // false.
            current.copy(authorBooks = finalBooks, authorEmpty = !fromCache && finalBooks.isEmpty(), authorLoading = false)
        } else {
            current.copy(seriesBooks = finalBooks, seriesEmpty = !fromCache && finalBooks.isEmpty(), seriesLoading = false)
        }
    }
    discoveryState.value = updated
}
