/*
 * Immutable record of a book's title, author, page count and seconds.
 */
package app.export2

data class BookStat(
    val title: String,
    val author: String,
    val pages: Int,
    val seconds: Long,
)
