/*
 * Holds one book suggestion: title and author are required, every other field except isGroupedWork
 * is nullable, and isGroupedWork defaults to false.
 */
package app.firefly.ui

data class TitleSuggestion(
    val title: String,
    val author: String,
    val coverUrl: String?,
    val isbn: String?,
    val isbn10: String?,
    val udc: String? = null,
    val publisher: String?,
    val year: Int?,
    val pageCount: Int?,
    val bookType: String? = null,
    val source: String?,
    val workId: String? = null,
    val editionId: String? = null,
    val editionsCount: Int? = null,
    val isGroupedWork: Boolean = false
)
