package com.zalnelor.fireflybookdiary.data

import android.util.Log
import com.zalnelor.fireflybookdiary.network.ReaderBookDto
import com.zalnelor.fireflybookdiary.network.ReaderServerApi
import java.util.concurrent.CancellationException
import retrofit2.HttpException

private const val TAG = "ReaderServerRepo"

/**
 * Thin wrapper around [ReaderServerApi].
 *
 * Returns [ReaderBookDto] objects directly from the API.
 * Errors are swallowed and returned as null/empty, and logged with the isbn or author.
 */
class ReaderServerRepository(
    private val api: ReaderServerApi,
) {
    /**
     * Look up a book by ISBN on the server.
     * Returns null on 404 or any error.
     */
    suspend fun getBookOrNull(isbn: String): ReaderBookDto? {
        val clean = isbn.cleanIsbnForServerOrNull()
        if (clean == null) {
            Log.d(TAG, "getBook: skip — isbn is blank")
            return null
        }
        return try {
            api.getBook(clean).also { book ->
                Log.d(TAG, "getBook: OK isbn=$clean title=${book.title}")
            }
        } catch (e: HttpException) {
            // A 404 is an expected miss and logs at debug level. Other HTTP codes log as errors.
            // Both return null.
            if (e.code() == 404) {
                Log.d(TAG, "getBook: not found isbn=$clean")
            } else {
                Log.e(TAG, "getBook: HTTP ${e.code()} isbn=$clean")
            }
            null
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming a null result.
            // This catch must stay ahead of the generic Exception catch.
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "getBook: error isbn=$clean — ${e.message}")
            null
        }
    }

    /**
     * Try [primaryIsbn] first, then each distinct one of [altIsbns] in order until one returns a result.
     */
    suspend fun getBookWithFallback(
        primaryIsbn: String,
        altIsbns: List<String>,
    ): ReaderBookDto? {
        val primary = primaryIsbn.cleanIsbnForServerOrNull()
        if (primary != null) {
            getBookOrNull(primary)?.let { return it }
        }

        val alternates = altIsbns.mapNotNull { it.cleanIsbnForServerOrNull() }.distinct()
        for (isbn in alternates) {
            // Skipped so the primary ISBN is not requested a second time. When primary is null,
            // every alternate is tried.
            if (isbn == primary) continue
            getBookOrNull(isbn)?.let {
                Log.d(TAG, "getBook: found via altIsbn=" + isbn + " for primary=" + (primary ?: ""))
                return it
            }
        }
        return null
    }

    /**
     * Fetch all books by [author] from the server.
     *
     * Tries the direct server search for each author query first. If nothing matches,
     * falls back to [searchGroupedWorksAsBooks] for each query. Results are de-duplicated
     * by work id (or ISBN without dashes) and limited to [limit], clamped to 1..50.
     */
    suspend fun getBooksByAuthor(author: String, limit: Int): List<ReaderBookDto> {
        if (author.isBlank()) return emptyList()
        val trimmed = author.trim()
        // For example, 0 becomes 1 and 200 becomes 50.
        val safeLimit = limit.coerceIn(1, 50)
        val authorQueries = splitDiscoveryAuthorQueries(trimmed)

        // --- attempt 1: direct server search per author query ---
        val directResults = buildList<ReaderBookDto> {
            authorQueries.forEach { authorQuery ->
                try {
                    // Each query may return up to safeLimit books, so the combined list can exceed
                    // the limit until take() trims it. A failing query is logged and the remaining
                    // queries still run.
                    addAll(api.searchByAuthor(authorQuery, safeLimit))
                } catch (e: HttpException) {
                    Log.d(TAG, "getBooksByAuthor: direct HTTP ${e.code()} author=$authorQuery")
                } catch (e: Exception) {
                    Log.d(TAG, "getBooksByAuthor: direct error author=" + authorQuery + " — " + e.message)
                }
            }
        }
            .map(::withAuthorFallback)
            .filter { authorFieldMatches(it, trimmed) || it.author.isNullOrBlank() }
        // The grouped search runs only when no direct result survives the filter, not when there
        // are fewer than safeLimit.
        val fromDirect = if (directResults.isNotEmpty()) directResults else {
            // --- attempt 2: grouped works search per author query ---
            authorQueries.flatMap { searchGroupedWorksAsBooks(it, safeLimit) }
                .map(::withAuthorFallback)
                .filter { authorFieldMatches(it, trimmed) || it.author.isNullOrBlank() }
        }

        // Deduplicating before take() keeps duplicates from using up slots. The first occurrence
        // wins. A blank workId falls back to the ISBN without dashes, so "978-1-23" and "978123"
        // count as one book.
        return fromDirect
            .distinctBy { book ->
                book.workId?.trim()?.takeIf { it.isNotBlank() }
                    ?: book.isbn.trim().replace("-", "")
            }
            .take(safeLimit)
    }

}
