/*
 * Screen state for community reviews; all five fields have defaults, so a no-argument instance is
 * empty and not loading.
 */
package app.firefly.ui

data class BookCommunityImpressionsState(
    val reviews: List<BookCommunityImpression> = emptyList(),
    val myPublishedReview: BookCommunityImpression? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val updatedAt: Long = 0L,
)
