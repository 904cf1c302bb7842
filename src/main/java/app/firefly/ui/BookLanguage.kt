/*
 * Immutable language entry: code, display label, native label and flag text.
 */
package app.firefly.ui

data class BookLanguage(
    val code: String,
    val label: String,
    val nativeLabel: String,
    val flag: String
)
