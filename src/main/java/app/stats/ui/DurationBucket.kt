/*
 * Pairs a display label with a count for minutes from fromMin up to, but excluding,
 * toMinExclusive.
 */
package app.stats.ui

data class DurationBucket(
    val label: String,
    val fromMin: Int,
    val toMinExclusive: Int?,
    val count: Int,
)
