package app.stats.ui


/**
 * Holds the text used to build a stats report. progressText, formatMinutes and formatName are l_2
 * values rather than fixed strings. Data-class equality compares all fields.
 */
data class Labels(
    @JvmField val brand: String,
    @JvmField val reportTitle: String,
    @JvmField val overview: String,
    @JvmField val activity: String,
    @JvmField val genres: String,
    @JvmField val authors: String,
    @JvmField val formats: String,
    @JvmField val books: String,
    @JvmField val completedBooks: String,
    @JvmField val readingProgress: String,
    @JvmField val readingTime: String,
    @JvmField val activeDays: String,
    @JvmField val sessions: String,
    @JvmField val chartsEnabled: String,
    @JvmField val noData: String,
    @JvmField val date: String,
    @JvmField val book: String,
    @JvmField val author: String,
    @JvmField val format: String,
    @JvmField val progress: String,
    @JvmField val minutes: String,
    @JvmField val booksCount: String,
    @JvmField val generatedBy: String,
    @JvmField val activityChart: String,
    @JvmField val genreChart: String,
    @JvmField val authorChart: String,
    @JvmField val formatChart: String,
    @JvmField val topBooks: String,
    @JvmField val progressText: (Any?) -> String,
    @JvmField val formatMinutes: (Any?) -> String,
    @JvmField val formatName: (Any?) -> String
)
