package app.stats.ui

import app.functions.l_2

/**
 * Holds the text used to build a stats report. progressText, formatMinutes and formatName are l_2
 * values rather than fixed strings. Data-class equality compares all fields.
 */
data class Labels(
    val brand: String,
    val reportTitle: String,
    val overview: String,
    val activity: String,
    val genres: String,
    val authors: String,
    val formats: String,
    val books: String,
    val completedBooks: String,
    val readingProgress: String,
    val readingTime: String,
    val activeDays: String,
    val sessions: String,
    val chartsEnabled: String,
    val noData: String,
    val date: String,
    val book: String,
    val author: String,
    val format: String,
    val progress: String,
    val minutes: String,
    val booksCount: String,
    val generatedBy: String,
    val activityChart: String,
    val genreChart: String,
    val authorChart: String,
    val formatChart: String,
    val topBooks: String,
    val progressText: l_2,
    val formatMinutes: l_2,
    val formatName: l_2
)
