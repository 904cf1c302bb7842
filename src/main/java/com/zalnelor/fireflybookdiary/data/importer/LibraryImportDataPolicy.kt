package com.zalnelor.fireflybookdiary.data.importer

/** Strips from a candidate what the selection leaves out, before it becomes a book. */
object LibraryImportDataPolicy {
    data class Prepared(
        val candidate: LibraryCsvImporter.ImportCandidate,
        val readingHistory: List<LibraryCsvImporter.ReadingEvent>
    )

    /** Reading history needs progress and dates: without them no session is imported. */
    fun prepare(candidate: LibraryCsvImporter.ImportCandidate, selection: LibraryImportSelection): Prepared {
        var prepared = candidate
        if (!selection.includeProgressAndDates) {
            prepared = prepared.copy(status = "PLANNING", currentPage = 0, startDate = null, finishDate = null)
        }
        if (!selection.includeRatingsAndReviews) {
            prepared = prepared.copy(rating = 0, review = null)
        }
        if (!selection.includeTagsAndCollections) {
            prepared = prepared.copy(tags = emptyList(), collections = emptyList())
        }
        val history = if (selection.includeReadingHistory && selection.includeProgressAndDates) {
            candidate.readingHistory.take(SmartImportLimits.MAX_READING_EVENTS_PER_BOOK)
        } else {
            emptyList()
        }
        return Prepared(prepared.copy(readingHistory = history), history)
    }
}
