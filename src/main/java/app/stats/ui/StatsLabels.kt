/*
 * Holds the display strings a statistics export uses: section headings, metric labels and units.
 * It also holds two formatters, one for a book format that may be null and one for reading
 * progress totals.
 */
package app.stats.ui

import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.stats.ReadingProgressTotals

data class StatsLabels(
    val overviewSection: String,
    val activitySection: String,
    val genresSection: String,
    val authorsSection: String,
    val formatsSection: String,
    val booksSection: String,
    val completedBooks: String,
    val readingProgress: String,
    val readingTime: String,
    val activeDays: String,
    val sessions: String,
    val averageRating: String,
    val currentStreak: String,
    val bestStreak: String,
    val books: String,
    val minutes: String,
    val unknown: String,
    val formatName: (BookFormat?) -> String,
    val progressText: (ReadingProgressTotals) -> String,
)
