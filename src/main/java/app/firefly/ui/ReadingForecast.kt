package app.firefly.ui

/**
 * Reading-pace statistics and the estimated finish for a book.
 */
data class ReadingForecast(
    val hasData: Boolean,
    val percentDone: Int,
    val remainingPages: Int,
    val windowDays: Int,
    val readingDaysInWindow: Int,
    val frequency: Double,
    val rhythmDaysPerWeek: Double,
    val avgPagesPerReadingDay: Double,
    val avgPagesPerCalendarDay: Double,
    val pagesPerHour: Double?,
    val pagesPerWeek: Int,
    val pagesPerMonth: Int,
    val pagesPerYear: Int,
    val etaCalendarDays: Int?,
    /** Finish date as epoch millis. */
    val etaDateMillis: Long?,
)
