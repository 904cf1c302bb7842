/*
 * A label paired with a value, both held as plain strings.
 */
package app.stats.ui

internal data class InsightItem(
    val label: String,
    val value: String,
)
