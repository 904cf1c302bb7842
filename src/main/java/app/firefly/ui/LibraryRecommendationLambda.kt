/*
 * Builds the library recommendation set: LibraryRecommendationEngine computes the local
 * recommendations, and the server feed state is merged into the result. The source label depends
 * on which parts have items, and the server loading, error, cache and diagnostics fields are
 * copied across for display.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.LastSessionRow
import com.zalnelor.fireflybookdiary.data.LibraryRecommendationEngine
import com.zalnelor.fireflybookdiary.data.LibraryRecommendationSet
import com.zalnelor.fireflybookdiary.data.LibraryRecommendationSource

internal suspend fun libraryRecommendationLambda(
    books: List<Book>,
    candidates: List<Book>,
    lastSessions: List<LastSessionRow>,

    nowMillis: Long,
    serverRecommendations: ServerRecommendationsUiState
): LibraryRecommendationSet {

    // If two rows share a bookId, associate keeps the lastSessionAt of the later row.
    val effectiveLastSessions = run {
        lastSessions.associate { it.bookId to it.lastSessionAt }
    }

    val local = LibraryRecommendationEngine.compute(
        books = books,
        candidates = candidates,
        lastSessionAtByBookId = effectiveLastSessions,
        nowMillis = nowMillis
    )

    // copy keeps every locally computed field and replaces only the server fields listed.
    return local.copy(
        serverCandidates = serverRecommendations.items,
        source = when {
            // HYBRID needs both server items and non-empty local personalized results; server
            // items alone give SERVER, and anything else gives LOCAL.
            serverRecommendations.items.isNotEmpty() && local.personalized.isNotEmpty() -> LibraryRecommendationSource.HYBRID
            serverRecommendations.items.isNotEmpty() -> LibraryRecommendationSource.SERVER
            else -> LibraryRecommendationSource.LOCAL
        },
        serverFeedLoading = serverRecommendations.isLoading,
        serverFeedError = serverRecommendations.errorMessage != null,
        serverFeedStatus = serverRecommendations.status,
        serverFeedUpdatedAt = serverRecommendations.updatedAt,
        serverFeedFromCache = serverRecommendations.isFromCache,
        serverFeedDiagnostics = serverRecommendations.diagnostics
            ?: serverRecommendations.errorMessage
    )
}
