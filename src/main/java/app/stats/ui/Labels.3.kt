package app.stats.ui

/**
 * Holds every user-visible string for the statistics screen. months, formatName and progressText
 * let callers supply text per month, per BookFormat and per progress value instead of fixed
 * strings.
 */
data class Labels(
    val title: String,
    val overviewSection: String,
    val metricHeader: String,
    val valueHeader: String,
    val completedBooksMetric: String,
    val readingProgressMetric: String,
    val readingMinutesMetric: String,
    val activeDaysMetric: String,
    val sessionsMetric: String,
    val averageRatingMetric: String,
    val currentStreakMetric: String,
    val bestStreakMetric: String,
    val monthlySection: String,
    val monthHeader: String,
    val booksHeader: String,
    val progressHeader: String,
    val minutesHeader: String,
    val sessionsHeader: String,
    val genresSection: String,
    val genreHeader: String,
    val authorsSection: String,
    val authorHeader: String,
    val formatsSection: String,
    val formatHeader: String,
    val completedBooksHeader: String,
    val totalBooksHeader: String,
    val booksSection: String,
    val titleHeader: String,
    val statusHeader: String,
    val months: List<String>,
    val formatName: (BookFormat) -> String,
    val progressText: (Int) -> String,
    val activitySection: String,
    val dateHeader: String,
)
