/*
 * Immutable bundle of a statistics export's title, subtitle, totals, rating, streaks and progress.
 * Each @JvmField property is exposed to Java as a public field rather than through a getter.
 */
package app.stats.ui

import com.zalnelor.fireflybookdiary.data.stats.ReadingProgressTotals

data class StatisticsExportSummary(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val completedBooks: Int,
    @JvmField val pagesRead: Int,
    @JvmField val readingMinutes: Int,
    @JvmField val activeDays: Int,
    @JvmField val sessions: Int,
    @JvmField val averageRating: Float,
    @JvmField val currentStreakDays: Int,
    @JvmField val bestStreakDays: Int,
    @JvmField val progress: ReadingProgressTotals,
)
