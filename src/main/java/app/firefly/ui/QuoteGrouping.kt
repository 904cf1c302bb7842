package app.firefly.ui

/** How the all-quotes list groups its quotes: by the day they were saved or by their book. */
enum class QuoteGrouping {
    DATE,
    BOOK,
}
