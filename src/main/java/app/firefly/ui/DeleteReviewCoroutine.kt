package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.ReaderServerRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes a review, then records the outcome in the view model's per-shelf publish and impression
 * maps.
 */
class DeleteReviewCoroutine(
    private val viewModel: BookViewModel,
    private val bookId: String?,
    private val reviewId: String?,
    private val shelfId: Int,
    private val shelfEntry: BookCommunityPublishState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val reviewId = this.reviewId
        val bookId = this.bookId
        val viewModel = this.viewModel

        // Taken before the network call, so lastUnpublishedAt marks when the delete started, not when it
        // returned.
        val startTimeMs = System.currentTimeMillis()
        val repo: ReaderServerRepository = viewModel.repository
        val uid = viewModel.currentUserId()
        val deleted = repo.deleteReview(bookId, reviewId, uid)
        handleDeleteResult(deleted, startTimeMs, reviewId, bookId, viewModel)
    }

    private fun handleDeleteResult(success: Boolean, startTimeMs: Long, reviewId: String?, bookId: String?, viewModel: BookViewModel): Unit {
        val shelfEntry = this.shelfEntry
        val shelfId = this.shelfId

        if (success) {
            // Update published state for shelf
            val publishStates = viewModel.publishStates
            val currentStates = publishStates.value
            // Adding a one-entry map replaces only the shelfId key. The new entry is built from
            // defaults, not copied from shelfEntry.
            publishStates.value = currentStates + mapOf(
                shelfId to BookCommunityPublishState(
                    isPublishing = false,
                    lastUnpublishedAt = startTimeMs
                )
            )

            // Update impression state: drop own reviews and the one that was published
            val impressionStates = viewModel.impressionStates
            val currentImpressions = impressionStates.value
            val impression = currentImpressions[shelfId] ?: BookCommunityImpressionsState()
            // Filters by the publishedReviewId captured at construction, not by the value
            // currently in the map.
            val updatedImpression = impression.copy(
                reviews = impression.reviews.filterNot { it.isMine || it.id == shelfEntry.publishedReviewId },
                updatedAt = startTimeMs
            )
            impressionStates.value = currentImpressions + mapOf(shelfId to updatedImpression)

            // Call onReviewDeleted
            viewModel.onReviewDeleted(reviewId, shelfId, bookId, true)
        } else {
            // Update published state on failure
            val publishStates = viewModel.publishStates
            val currentStates = publishStates.value
            // Keeps the captured entry's fields, clears isPublishing and records the error.
            publishStates.value = currentStates + mapOf(
                shelfId to shelfEntry.copy(isPublishing = false, errorMessage = "delete_failed")
            )
        }
    }
}
