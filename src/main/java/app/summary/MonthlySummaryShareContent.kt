/*
 * Carries the reading summary snapshot with the text pieces of a monthly summary share card:
 * brand, headings, four label and value pairs, a section title, a footer and a nullable top-genre
 * line.
 */
package app.summary

import com.zalnelor.fireflybookdiary.data.summary.ReadingSummarySnapshot

data class MonthlySummaryShareContent(
    val snapshot: ReadingSummarySnapshot,
    val brand: String,
    val heading: String,
    val periodTitle: String,
    val lifecycleLabel: String,
    val booksLabel: String,
    val pagesLabel: String,
    val timeLabel: String,
    val ratingLabel: String,
    val booksValue: String,
    val pagesValue: String,
    val timeValue: String,
    val ratingValue: String,
    val booksSectionTitle: String,
    val topGenreLine: String?,
    val footer: String,
)
