/*
 * Immutable pair of a label string and a value string, with value-based equality.
 */
package app.stats.ui

data class SupportChip(
    val label: String,
    val value: String
)
