/*
 * Immutable bundle for the yearly reading summary share poster: display strings that
 * YearlySummaryShareRenderer draws as given, plus a snapshot from which it reads the firefly
 * count, glow level and completed books.
 */
package app.summary

import com.zalnelor.fireflybookdiary.data.summary.ReadingSummarySnapshot

data class YearlySummaryShareContent(
    val snapshot: ReadingSummarySnapshot,
    val brand: String,
    val heading: String,
    val yearTitle: String,
    val lifecycleLabel: String,
    val firefliesLabel: String,
    val activeMonthsLabel: String,
    val booksLabel: String,
    val pagesLabel: String,
    val timeLabel: String,
    val ratingLabel: String,
    val booksValue: String,
    val pagesValue: String,
    val timeValue: String,
    val ratingValue: String,
    val booksSectionTitle: String,
    val highlightLine: String?,
    val footer: String,
)
