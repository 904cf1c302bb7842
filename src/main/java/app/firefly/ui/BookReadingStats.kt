/*
 * Holds one set of reading figures: day and session counts, time as seconds, minutes and hours,
 * page totals, averages and rates, first, last and busiest-day timestamps, and a forecast.
 */
package app.firefly.ui

data class BookReadingStats(
    val hasReadingData: Boolean,
    val readingDays: Int,
    val sessions: Int,
    val totalSeconds: Long,
    val totalMinutes: Int,
    val totalHours: Double,
    val pagesReadFromLogs: Int,
    val progressPages: Int,
    val pageCount: Int,
    val percentDone: Int,
    val averagePagesPerSession: Double,
    val averageMinutesPerSession: Double,
    val averagePagesPerReadingDay: Double,
    val pagesPerHour: Double?,
    val minutesPerPage: Double?,
    val firstReadAtMillis: Long?,
    val lastReadAtMillis: Long?,
    val mostActiveDayMillis: Long?,
    val mostActiveDayPages: Int,
    val mostActiveDaySeconds: Long,
    val forecast: ReadingForecast
)
