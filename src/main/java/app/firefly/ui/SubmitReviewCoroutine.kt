/*
 * Submits a review through the repository, then writes the outcome into publishStates for the
 * book. The map is copied and reassigned rather than mutated in place. On success the entry clears
 * the error and keeps the existing publishedReviewId, then handleReviewSubmitted runs. On failure
 * the current state is kept with publishing turned off and an error key set.
 */
package app.firefly.ui

/**
 * Submits a book review to the reader server and stores the resulting publish state for the book.
 */
internal class SubmitReviewCoroutine private constructor() {
    suspend operator fun invoke(
        viewModel: BookViewModel,
        workId: String,
        isbn: String,
        text: String,
        rating: Int,
        bookId: Int,
        current: BookCommunityPublishState,
    ) {
        // The time is taken before the request, so lastPublishedAt records when publishing
        // started.
        val startedAt = System.currentTimeMillis()
        // A rating of 0 or below is sent as null.
        val success = viewModel.repository.submitReview(
            workId,
            isbn,
            text,
            viewModel.currentUserId(),
            if (rating > 0) rating else null,
            true,
            null,
        )
        if (success) {
            val curState = viewModel.publishStates.value
            // Assigning a new map changes the state value itself, which a mutation inside the old
            // map would not.
            viewModel.publishStates.value = curState.toMutableMap().also {
                it[bookId] = BookCommunityPublishState(
                    isPublishing = false,
                    lastPublishedAt = startedAt,
                    publishedReviewId = current.publishedReviewId,
                    errorMessage = null,
                )
            }
            viewModel.handleReviewSubmitted(isbn, bookId, workId, true)
        } else {
            val curState = viewModel.publishStates.value
            viewModel.publishStates.value = curState.toMutableMap().also {
                it[bookId] = current.copy(
                    isPublishing = false,
                    errorMessage = "publish_failed",
                )
            }
        }
    }

    companion object {
        suspend operator fun invoke(
            viewModel: BookViewModel,
            workId: String,
            isbn: String,
            text: String,
            rating: Int,
            bookId: Int,
            current: BookCommunityPublishState,
        ) = SubmitReviewCoroutine()(viewModel, workId, isbn, text, rating, bookId, current)
    }
}
