/*
 * Display text and an optional cover path for one featured book.
 */
package app.stats.ui

internal data class HighlightBook(
    val label: String,
    val title: String,
    val author: String,
    val meta: String,
    val coverPath: String?,
)
