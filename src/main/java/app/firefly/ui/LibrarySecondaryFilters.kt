/*
 * Groups the library's secondary filter settings into one immutable value with value equality.
 */
package app.firefly.ui

data class LibrarySecondaryFilters(
    val language: LanguageFilter,
    val format: FormatFilter,
    val tag: String?,
    val smartCollection: BookStatus?,
    val manualCollection: String?,
)
