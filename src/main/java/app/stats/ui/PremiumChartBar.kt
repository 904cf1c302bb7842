/*
 * Holds a label, integer value and caption, the same shape as PremiumActivityPoint but a distinct
 * type.
 */
package app.stats.ui

data class PremiumChartBar(
    val label: String,
    val value: Int,
    val caption: String
)
