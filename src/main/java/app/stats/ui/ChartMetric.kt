package app.stats.ui

/** What a statistics chart or export section shows. */
enum class ChartMetric { OVERVIEW, ACTIVITY, GENRES, AUTHORS, FORMATS, BOOKS, ENTRIES, MINUTES }
