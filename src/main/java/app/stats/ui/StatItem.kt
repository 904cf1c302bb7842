/*
 * One stat pairing a display value with its label, both strings.
 */
package app.stats.ui

internal data class StatItem(
    val value: String,
    val label: String,
)
