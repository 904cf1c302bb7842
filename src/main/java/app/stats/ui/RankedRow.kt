package app.stats.ui

/**
 * Progress is kept as ready-made display text. Minutes stays numeric.
 */
data class RankedRow(val name: String, val progress: String, val minutes: Int)
