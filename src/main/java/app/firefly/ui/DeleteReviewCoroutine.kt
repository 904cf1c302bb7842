package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.ReaderServerRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes a review, then records the outcome in the view model's per-book publish and impression
 * maps.
 */
class DeleteReviewCoroutine(
    private val viewModel: BookViewModel,
    private val workId: String?,
    private val isbn: String?,
    private val bookId: Int,
    private val publishState: BookCommunityPublishState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isbn = this.isbn
        val workId = this.workId
        val viewModel = this.viewModel

        // Taken before the network call, so lastUnpublishedAt marks when the delete started, not when it
        // returned.
        val startTimeMs = System.currentTimeMillis()
        val repo: ReaderServerRepository = viewModel.repository
        val uid = viewModel.currentUserId()
        val deleted = repo.deleteReview(workId, isbn, uid)
        handleDeleteResult(deleted, startTimeMs, isbn, workId, viewModel)
    }

    private fun handleDeleteResult(success: Boolean, startTimeMs: Long, isbn: String?, workId: String?, viewModel: BookViewModel): Unit {
        val publishState = this.publishState
        val bookId = this.bookId

        if (success) {
            // Update published state for the book
            val publishStates = viewModel.publishStates
            val currentStates = publishStates.value
            // Adding a one-entry map replaces only the bookId key. The new entry is built from
            // defaults, not copied from publishState.
            publishStates.value = currentStates + mapOf(
                bookId to BookCommunityPublishState(
                    isPublishing = false,
                    lastUnpublishedAt = startTimeMs
                )
            )

            // Update impression state: drop own reviews and the one that was published
            val impressionStates = viewModel.impressionStates
            val currentImpressions = impressionStates.value
            val impression = currentImpressions[bookId] ?: BookCommunityImpressionsState()
            // Filters by the publishedReviewId captured at construction, not by the value
            // currently in the map.
            val updatedImpression = impression.copy(
                reviews = impression.reviews.filterNot { it.isMine || it.id == publishState.publishedReviewId },
                updatedAt = startTimeMs
            )
            impressionStates.value = currentImpressions + mapOf(bookId to updatedImpression)

            // Call onReviewDeleted
            viewModel.onReviewDeleted(isbn, bookId, workId, true)
        } else {
            // Update published state on failure
            val publishStates = viewModel.publishStates
            val currentStates = publishStates.value
            // Keeps the captured entry's fields, clears isPublishing and records the error.
            publishStates.value = currentStates + mapOf(
                bookId to publishState.copy(isPublishing = false, errorMessage = "delete_failed")
            )
        }
    }
}
