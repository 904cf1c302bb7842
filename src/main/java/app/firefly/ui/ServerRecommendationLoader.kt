/*
 * Publishes the server recommendation state for a single load request. It first marks the state as
 * loading, then builds a reading profile from the books, logs and last finished sessions, and asks
 * RecommendationLoader for results under a timeout. Fresh results are serialized, saved to
 * preferences and shown as READY. An empty response falls back to the stored cache. On an error,
 * it keeps the previous items if there are any, otherwise it uses the stored cache, otherwise it
 * reports UNAVAILABLE.
 */
package app.firefly.ui

import android.util.Log
import com.zalnelor.fireflybookdiary.data.LibraryRecommendationEngine
import com.zalnelor.fireflybookdiary.data.ServerRecommendationStatus
import kotlinx.coroutines.withTimeout

class ServerRecommendationLoader(
    private val viewModel: BookViewModel,
    private val forceRefresh: Boolean,
    private val seed: Long
) {
    suspend operator fun invoke() {
        // This snapshot is taken before the loading flag is set, so the catch block can restore
        // the items that were on screen before this call.
        val previous = viewModel.serverRecommendationsState.value
        // Using copy keeps the previous items and updatedAt visible while the request runs, and
        // only the status fields change.
        viewModel.serverRecommendationsState.value = previous.copy(
            isLoading = true,
            errorMessage = null,
            status = ServerRecommendationStatus.LOADING,
            diagnostics = "loading"
        )

        try {
            val books = viewModel.bookDao.getAllBooksOnce()
            val logs = viewModel.bookDao.getAllLogsOnce()
            // If several rows share a bookId, associate keeps the last row for that book.
            val finishedMap = viewModel.bookDao.getLastFinishedSessionPerBookOnce()
                .associate { row -> row.bookId to row.lastSessionAt }
            val profile = LibraryRecommendationEngine.buildProfile(books, logs, finishedMap)
            // The server request is given at most 8 seconds
            val results = withTimeout(8000L) {
                // If the timeout expires, withTimeout throws TimeoutCancellationException, which
                // is an Exception, so the catch block below handles a timeout like a network
                // error.
                RecommendationLoader(viewModel, profile, books, forceRefresh, seed, previous).load()
            }
            val now = System.currentTimeMillis()

            // An empty server answer is not saved, so the stored cache is left as it was and can
            // serve as the fallback here.
            if (results.isEmpty()) {
                val cached = viewModel.loadCachedServerRecommendations()
                if (cached.items.isEmpty()) {
                    viewModel.serverRecommendationsState.value = ServerRecommendationsUiState(
                        updatedAt = now,
                        status = ServerRecommendationStatus.EMPTY,
                        diagnostics = "empty_response"
                    )
                    Log.d("BookViewModel", "serverRecommendations: empty server response, no cache")
                } else {
                    viewModel.serverRecommendationsState.value = cached.copy(
                        isLoading = false,
                        errorMessage = "server_recommendations_empty_using_cache",
                        status = ServerRecommendationStatus.CACHED,
                        diagnostics = "empty_response_cached=${cached.items.size}"
                    )
                    Log.d("BookViewModel", "serverRecommendations: empty server response, cached=${cached.items.size}")
                }
                // This early return skips the save below, so an empty response never overwrites a
                // non-empty cache.
                return
            }

            // If serialization fails, "[]" is stored, while the fresh results are still shown from
            // memory.
            val json = runCatching { viewModel.recommendationsJsonAdapter().toJson(results) }.getOrDefault("[]")
            viewModel.userPreferences.saveCachedServerRecommendations(json, now)
            viewModel.serverRecommendationsState.value = ServerRecommendationsUiState(
                items = results,
                updatedAt = now,
                status = ServerRecommendationStatus.READY,
                diagnostics = "fresh=${results.size}" + if (forceRefresh) ";refresh=diverse" else ""
            )
            // The seed is logged as 0 unless forceRefresh is set.
            Log.d("BookViewModel", "serverRecommendations: fresh=${results.size} force=$forceRefresh seed=${if (forceRefresh) seed else 0L}")
        } catch (e: Exception) {
            // Some exceptions have no message, so the class name is used instead, for example
            // "TimeoutCancellationException".
            val errorMessage = e.message ?: e.javaClass.simpleName
            viewModel.userPreferences.saveServerRecommendationsError(errorMessage)
            // Items already in memory take priority over the cache stored in preferences.
            if (previous.items.isNotEmpty()) {
                viewModel.serverRecommendationsState.value = previous.copy(
                    isLoading = false,
                    errorMessage = errorMessage,
                    status = ServerRecommendationStatus.CACHED,
                    diagnostics = "network_error_keep_previous=${previous.items.size}"
                )
            } else {
                val cached = viewModel.loadCachedServerRecommendations()
                if (cached.items.isEmpty()) {
                    // An updatedAt of 0 marks that no recommendations were ever loaded.
                    viewModel.serverRecommendationsState.value = ServerRecommendationsUiState(
                        errorMessage = errorMessage,
                        updatedAt = 0L,
                        status = ServerRecommendationStatus.UNAVAILABLE,
                        diagnostics = "network_error_no_cache"
                    )
                } else {
                    viewModel.serverRecommendationsState.value = cached.copy(
                        isLoading = false,
                        errorMessage = errorMessage,
                        status = ServerRecommendationStatus.CACHED,
                        diagnostics = "network_error_loaded_cache"
                    )
                }
            }
            Log.e("BookViewModel", "serverRecommendations: unavailable; cache=${viewModel.serverRecommendationsState.value.items.size}; error=$errorMessage", e)
        }
    }
}
