/*
 * Holds one labelled integer value and its caption as an immutable data class.
 */
package app.stats.ui

data class PremiumChartSlice(
    val label: String,
    val value: Int,
    val caption: String,
)
