package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.LastSessionRow
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.summary.MonthlySummaryArchiveEngine

/**
 * Counts, for every book status, how many books match it, using each book's
 * last reading session time.
 */
internal class MonthlySummaryLambda : suspend (List<Book>, List<LastSessionRow>) -> Any? {
    override suspend fun invoke(books: List<Book>, lastSessions: List<LastSessionRow>): Any? {
        // The time is read once, so every status is judged against the same instant.
        val now = System.currentTimeMillis()
        // For a repeated bookId the last row wins; books without a session look up null.
        val lastAtByBook = lastSessions.associate { it.bookId to it.lastSessionAt }
        // Every status gets an entry, with 0 when no book matches it.
        return BookStatus.entries.associateWith { status ->
            books.count { book ->
                BookHelpers.matchesFilter(book, status, lastAtByBook[book.id], now)
            }
        }
    }
}

/** Builds the monthly summary archive from the books and their reading logs. */
internal object MonthlySummaryLambda2 : suspend (List<Book>, List<ReadingLog>) -> Any? {
    override suspend fun invoke(books: List<Book>, logs: List<ReadingLog>): Any =
        MonthlySummaryArchiveEngine.build(books, logs)
}
