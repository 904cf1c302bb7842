package app.firefly.ui

/** The all-quotes list's order by the date a quote was saved. */
enum class QuoteSortOrder {
    NEWEST,
    OLDEST,
}
