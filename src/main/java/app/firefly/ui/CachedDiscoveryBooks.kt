package app.firefly.ui

/**
 * Holds cached books with their timestamp; isFresh is stored, not computed here.
 */
data class CachedDiscoveryBooks(
    val books: List<BookDto>,
    val updatedAt: Long,
    val isFresh: Boolean,
)
