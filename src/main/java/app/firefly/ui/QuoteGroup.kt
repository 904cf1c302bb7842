package app.firefly.ui

/**
 * Equality and hashCode compare all four fields, quotes included.
 */
data class QuoteGroup(val key: String, val title: String, val subtitle: String?, val quotes: List<Any>)
