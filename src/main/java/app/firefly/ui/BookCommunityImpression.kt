/*
 * Holds one community rating and review of a book, with who wrote it and when.
 */
package app.firefly.ui

data class BookCommunityImpression(
    val id: String,
    val displayName: String,
    val isAnonymous: Boolean,
    val isMine: Boolean,
    val rating: Int,
    val text: String,
    val createdAt: Long,
    val updatedAt: Long,
    val workId: String?,
    val isbn: String?,
    val languageCode: String?,
)
