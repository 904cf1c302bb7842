/*
 * Book metadata record; description, coverUrl and publisher may be null, the rest are required.
 */
package app.firefly.ui

internal data class ScrapedBook(
    val title: String,
    val author: String,
    val description: String?,
    val pageCount: Int,
    val coverUrl: String?,
    val publisher: String?,
    val year: Int,
    val source: String,
)
