/*
 * Immutable record of a label, an integer value and a caption, with value-based equality.
 */
package app.stats.ui

data class PremiumActivityPoint(
    val label: String,
    val value: Int,
    val caption: String
)
