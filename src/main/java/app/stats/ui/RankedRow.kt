/*
 * Immutable value row holding a name, progress text and minutes.
 */
package app.stats.ui

data class RankedRow(@JvmField val name: String, @JvmField val progress: String, @JvmField val minutes: Int)
