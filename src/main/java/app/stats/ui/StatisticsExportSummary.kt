package app.stats.ui

import com.zalnelor.fireflybookdiary.data.stats.ReadingProgressTotals

/**
 * Holds one statistics export; title and subtitle are already-resolved strings, not resource IDs.
 */
data class StatisticsExportSummary(
    val title: String,
    val subtitle: String,
    val completedBooks: Int,
    val pagesRead: Int,
    val readingMinutes: Int,
    val activeDays: Int,
    val sessions: Int,
    val averageRating: Float,
    val currentStreakDays: Int,
    val bestStreakDays: Int,
    val progress: ReadingProgressTotals,
)
