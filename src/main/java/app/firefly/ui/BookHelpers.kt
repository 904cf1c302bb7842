/*
 * Cleans tag lists, decides whether a book matches a list filter, and applies a chosen reading
 * status to a book. Tags are trimmed, runs of whitespace are collapsed, and duplicates are dropped
 * ignoring case. Filters compare the book's status strings and fields, and applying a status
 * returns a copy with new dates and a completion-date precision. None of the functions change
 * their input.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision
import com.zalnelor.fireflybookdiary.data.parseTagValues

object BookHelpers {
    /**
     * Keeps the first spelling of each tag in input order: [" Sci  Fi", "sci fi", ""] becomes
     * ["Sci Fi"], because the lowercase key of "sci fi" is already taken and the empty string maps
     * to null.
     */
    internal fun normalizeTags(rawTags: List<String>): List<String> {
        val cleanedTags = rawTags.mapNotNull { raw ->
            val trimmed = raw.trim()
            val singleSpaced = trimmed.replace(Regex("\\s+"), " ")
            singleSpaced.takeIf { it.isNotEmpty() }
        }

        val seen = HashSet<String>()
        val deduped = ArrayList<String>()
        cleanedTags.forEach { tag ->
            val key = tag.lowercase()
            if (seen.add(key)) {
                deduped.add(tag)
            }
        }
        return deduped
    }

    internal fun matchesFilter(book: Book, filter: BookStatus, startMillis: Long?, nowMillis: Long): Boolean {
        return when (filter) {
            BookStatus.READING -> book.status == "READING"
            BookStatus.PLANNING -> book.status == "PLANNING"
            BookStatus.COMPLETED -> book.status == "COMPLETED"
            // Paused also covers on-hold and abandoned books, and library books whose current page
            // has moved past the start page.
            BookStatus.PAUSED -> book.status == "PAUSED" || book.status == "ON_HOLD" || book.status == "ABANDONED" || (book.status == "LIBRARY" && book.currentPage > book.startPage)
            BookStatus.WITHOUT_RATING -> book.rating <= 0
            BookStatus.WITHOUT_DESCRIPTION -> book.description.isNullOrBlank()
            // A cover counts as missing only when there is no local file and the remote URL is
            // blank or equals the fixed default cover URL.
            BookStatus.WITHOUT_COVER -> book.localCoverPath.isNullOrBlank() &&
                (book.coverUrl.isNullOrBlank() || book.coverUrl == "https://reader-api.example/covers/default.webp")
            BookStatus.LONG_ABSENT -> {
                // Only reading books with progress past the start page can count; a null start
                // time makes the whole function return false from inside run. The limit is
                // 1,209,600,000 ms.
                if (book.status != "READING" || book.currentPage <= book.startPage) false
                else run {
                    val startedAt = startMillis ?: return false
                    // More than two weeks since the start.
                    nowMillis - startedAt > 14L * 24 * 60 * 60 * 1000
                }
            }
            BookStatus.WITHOUT_LANGUAGE -> book.languageCode.isNullOrBlank()
            BookStatus.WITHOUT_TAGS -> book.tags.isEmpty()
        }
    }

    internal fun parseTags(rawTags: String): List<String> = parseTagValues(rawTags)

    internal fun applyStatus(
        book: Book,
        status: ReadingStatus2,
        customDate: Long?,
        datePrecision: CompletionDatePrecision,
    ): Book {
        val now = System.currentTimeMillis()
        // A zero or negative custom date counts as no date, so completion precision falls back to
        // UNKNOWN.
        val date = customDate?.takeIf { it > 0L }
        val completionPrecision = if (date == null) CompletionDatePrecision.UNKNOWN else datePrecision
        return when (status) {
            ReadingStatus2.PLANNING -> book.copy(finishDate = null, status = "PLANNING", completionDatePrecision = CompletionDatePrecision.EXACT.raw)
            ReadingStatus2.READING -> book.copy(startDate = book.startDate ?: now, finishDate = null, status = "READING", completionDatePrecision = CompletionDatePrecision.EXACT.raw)
            // A completed book keeps its start date, or takes the completion date if it had none.
            // With customDate 0, finishDate becomes null and precision UNKNOWN.
            ReadingStatus2.COMPLETED -> book.copy(startDate = book.startDate ?: date, finishDate = date, status = "COMPLETED", completionDatePrecision = completionPrecision.raw)
        }
    }


}
