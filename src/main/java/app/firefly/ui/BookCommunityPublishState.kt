/*
 * Holds publishing flags, two timestamps that default to 0L, and a nullable review id and error
 * message.
 */
package app.firefly.ui

data class BookCommunityPublishState(
    val isPublishing: Boolean = false,
    val isPublished: Boolean = false,

    val lastPublishedAt: Long = 0L,
    val lastUnpublishedAt: Long = 0L,

    val publishedReviewId: String? = null,
    val errorMessage: String? = null,
)
