/*
 * Finds a book by ISBN through one of two network clients chosen by mode: 0 uses the Google Books
 * search, any other value uses Open Library. Both paths return the first match or null, and the
 * Open Library path falls back from search to the per-ISBN data endpoint.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.network.OpenLibraryDoc
import com.zalnelor.fireflybookdiary.network.RetrofitClient
import kotlin.coroutines.cancellation.CancellationException

class BookIsbnLookup(
    private val mode: Int,
    private val isbn: String,
) {
    /**
     * Any exception other than cancellation yields null, the same as no match.
     */
    suspend operator fun invoke(): Any? =
        when (mode) {
            0 -> {
                try {
                    searchGoogle()
                } catch (e: CancellationException) {
                    // Rethrown so the coroutine's cancellation is not swallowed by the catch
                    // below.
                    throw e
                } catch (_: Exception) {
                    null
                }
            }

            else -> {
                try {
                    searchOpenLibrary()
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                    null
                }
            }
        }

    private suspend fun searchGoogle(): Any? {
        val apiKey =
            "YOUR_GOOGLE_BOOKS_API_KEY".takeIf { it.isNotBlank() }
        var books = RetrofitClient.googleApi.searchBooks("isbn:$isbn", apiKey, "uk")
        var items = books.items
        if (items.isNullOrEmpty()) {
            // Retry without the language restriction
            books = RetrofitClient.googleApi.searchBooks("isbn:$isbn", apiKey, null)
            items = books.items
        }
        // Yields null when the retry also finds nothing or the first item carries no volume info.
        return items?.firstOrNull()?.volumeInfo
    }

    private suspend fun searchOpenLibrary(): OpenLibraryDoc? {
        val api = RetrofitClient.openLibraryApi
        val docs = api.searchBook(isbn)
        val first = docs.docs?.firstOrNull()
        if (first != null) {
            return first
        }

        val key = "ISBN:$isbn"
        val responses = api.getBookData(key)
        // The response map is keyed by the same "ISBN:..." string sent in the request, so a
        // missing entry means no match.
        val entry = responses[key] ?: return null
        // Empty author or publisher lists become null, the year is the first four characters
        // parsed as an int (so "1999-05" gives 1999 and "May 1999" gives null), and the cover
        // prefers large, then medium, then small.
        return OpenLibraryDoc(
            entry.title,
            entry.authors
                ?.mapNotNull { it.name }
                ?.takeIf { it.isNotEmpty() },
            listOf(isbn),
            null,
            entry.number_of_pages,
            entry.publishers
                ?.mapNotNull { it.name }
                ?.takeIf { it.isNotEmpty() },
            entry.publish_date?.take(4)?.toIntOrNull(),
            null,
            entry.cover?.large ?: entry.cover?.medium ?: entry.cover?.small,
        )
    }
}
