package app.firefly.ui

import androidx.compose.ui.unit.IntSize
import animation.AnimatedValueHolder
import animation.AnimationSpecHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Coroutine bodies selected by [kind]:
 *   - 0 : full search for a query, updating the found book, the other matches and the status.
 *   - 1 : debounced search that only refreshes the match list.
 *   - any other kind : animates a holder's value to the size packed into [requestId].
 */
internal class BookSearchCoroutine(
    private val target: Any?,
    private val requestId: Long,
    private val argument: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Builds a kind-1 debounced search with the view model as target and the query as argument.
     */
    constructor(requestId: Long, viewModel: BookViewModel, query: String) :
        this(viewModel, requestId, query, 1)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> search(target as BookViewModel, argument as String)
            1 -> searchDebounced(target as BookViewModel, argument as String)
            else -> animate(target as AnimatedValueHolder, argument as AnimationSpecHolder)
        }
    }

    private suspend fun search(viewModel: BookViewModel, query: String) {
        // Earlier results are cleared before the request, so none remain on screen while this
        // search runs.
        viewModel.isSearching.value = true
        viewModel.foundBook.value = null
        viewModel.searchError.value = null
        viewModel.searchMatches.value = emptyList()
        try {
            val results = withContext(Dispatchers.IO) { viewModel.searchBooks(query) }
            // A newer search has started; its results win.
            if (requestId != viewModel.searchRequestId) return
            val first = results.firstOrNull()
            if (first != null) {
                viewModel.foundBook.value = viewModel.toBook(first)
                // The first result becomes the found book and the rest become matches, so 4
                // results give 1 book and 3 matches.
                viewModel.searchMatches.value = results.drop(1)
                viewModel.searchError.value = null
            } else {
                viewModel.foundBook.value = null
                viewModel.searchMatches.value = emptyList()
                viewModel.searchError.value = "__ABR_SEARCH_NOT_FOUND__"
            }
        } catch (e: CancellationException) {
            // Cancelled searches show no error.
        } catch (e: Exception) {
            // Only the current request may set an error or clear the busy flag, so a stale request
            // that fails or finishes leaves the newer search's state alone.
            if (requestId == viewModel.searchRequestId) {
                viewModel.searchError.value = "__ABR_SEARCH_NETWORK_ERROR__"
            }
        } finally {
            if (requestId == viewModel.searchRequestId) {
                viewModel.isSearching.value = false
            }
        }
    }

    private suspend fun searchDebounced(viewModel: BookViewModel, query: String) {
        // If suggestionRequestId changes during this 650 ms wait, the request stops before
        // querying.
        delay(650L)
        if (requestId != viewModel.suggestionRequestId) return
        val results = withContext(Dispatchers.IO) { viewModel.searchSuggestions(query) }
        // Checked again because the id can change while the query runs.
        if (requestId == viewModel.suggestionRequestId) {
            viewModel.searchMatches.value = results
            // An empty result list keeps any existing error.
            if (results.isNotEmpty()) {
                viewModel.searchError.value = null
            }
        }
    }

    private suspend fun animate(holder: AnimatedValueHolder, specHolder: AnimationSpecHolder) {
        // For this kind, requestId carries the packed target size.
        val targetSize = IntSize((requestId shr 32).toInt(), requestId.toInt())
        holder.animatable.animateTo(targetSize, specHolder.animationSpec).endReason
    }
}
