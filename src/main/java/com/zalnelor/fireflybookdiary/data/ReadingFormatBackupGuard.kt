/*
 * Cleans a backup payload so every record stays within valid ranges and refers only to books that
 * are present. Books are normalized first, and that list is passed to the log, session and edition
 * steps, which drop rows with no matching book and fill in missing formats from it. Logs and
 * sessions share the same rule for choosing a progress kind and the same private helpers. Those
 * helpers clamp progress values by kind and keep an end value from falling below its start.
 */
package com.zalnelor.fireflybookdiary.data

object ReadingFormatBackupGuard {
    /**
     * Books must be normalized before the other lists, because those steps filter by book id or
     * work id and read each book's normalized bookType as a fallback format.
     */
    fun normalizeBackupData(data: BackupData): BackupData {
        val books = normalizeBooks(data.books)
        val logs = normalizeLogs(data.readingLogs, books)
        val sessions = normalizeSessions(data.readingSessions, books)
        val bookEditions = normalizeBookEditions(data.bookEditions, books)
        return data.copy(
            books = books,
            readingLogs = logs,
            readingSessions = sessions,
            bookEditions = bookEditions
        )
    }

    fun normalizeBooks(books: List<Book>?): List<Book> =
        (books ?: emptyList()).map { book ->
            normalizeBook(book)
        }

    fun normalizeBook(book: Book): Book {
        // Minutes are floored at zero, and the current minute is capped only when a total is
        // known. For example, current 130 with total 120 gives 120, and current 130 with total 0
        // stays 130.
        val currentAudioMinute = book.audioCurrentMinute.coerceAtLeast(0)
        val totalAudioMinutes = book.audioTotalMinutes.coerceAtLeast(0)
        val audioCurrentMinute = if (totalAudioMinutes > 0) {
            currentAudioMinute
                .coerceAtMost(totalAudioMinutes)
        } else {
            currentAudioMinute
        }
        val normalizedType = BookFormat.from(book.bookType)
        // Audio books get start page 0, and any other format gets at least 1. For non-audio books,
        // the current page cannot fall below the start page, so start 0 and current 0 become 1 and
        // 1.
        val normalizedStartPage = if (normalizedType == BookFormat.AUDIO) 0 else book.startPage.coerceAtLeast(1)
        val normalizedCurrentPage = if (normalizedType == BookFormat.AUDIO) book.currentPage.coerceAtLeast(0) else book.currentPage.coerceAtLeast(normalizedStartPage)
        // A book that is not COMPLETED always gets EXACT. A completed book gets UNKNOWN when the
        // stored precision parses to UNKNOWN or its finishDate is null or not positive.
        val normalizedPrecision = CompletionDatePrecision.from(book.completionDatePrecision).let { parsed ->
            when {
                book.status != "COMPLETED" -> CompletionDatePrecision.EXACT
                parsed == CompletionDatePrecision.UNKNOWN || (book.finishDate ?: 0L) <= 0L -> CompletionDatePrecision.UNKNOWN
                else -> parsed
            }
        }
        // The finish date is kept only for completed books whose precision is known, so it stays
        // consistent with the precision chosen above.
        val normalizedFinishDate = when {
            book.status != "COMPLETED" -> null
            normalizedPrecision == CompletionDatePrecision.UNKNOWN -> null
            else -> book.finishDate
        }
        // The stored bookType is the normalizedOrNull form, while the decisions above use the
        // parsed BookFormat value.
        val normalizedBookType = BookFormat.normalizedOrNull(book.bookType)
        // The page is capped only when pageCount is positive and the book is not audio. For
        // example, page 350 with pageCount 300 becomes 300, while pageCount 0 leaves the page as
        // it is.
        val clampedPage = if (book.pageCount > 0 && normalizedType != BookFormat.AUDIO) {
            normalizedCurrentPage.coerceAtMost(book.pageCount)
        } else {
            normalizedCurrentPage
        }
        return book.copy(
            bookType = normalizedBookType,
            startPage = normalizedStartPage,
            currentPage = clampedPage,
            ebookProgressPercent = book.ebookProgressPercent?.coerceIn(0.0, 100.0),
            audioCurrentMinute = audioCurrentMinute,
            audioTotalMinutes = totalAudioMinutes,
            completionDatePrecision = normalizedPrecision.raw,
            finishDate = normalizedFinishDate
        )
    }

    fun normalizeLogs(
        logs: List<ReadingLog>?,
        books: List<Book>?
    ): List<ReadingLog> {
        // When the book list is empty, every log is dropped. Otherwise a log is kept only if its
        // bookId matches some book.
        val previousBooks = books ?: emptyList()
        val bookFormats = previousBooks.associate { it.id to it.bookType }
        val hasBooks = previousBooks.isNotEmpty()
        val filteredLogs = (logs ?: emptyList()).filter { log ->
            hasBooks && previousBooks.any { it.id == log.bookId }
        }
        return filteredLogs.map { log ->
            normalizeLog(log, bookFormats[log.bookId])
        }
    }

    fun normalizeLog(log: ReadingLog, fallbackBookType: String?): ReadingLog {
        val bookFormat = BookFormat.normalizedOrNull(log.bookFormat ?: fallbackBookType)
        // The stored kind is used if it parses to something other than UNKNOWN, with blank treated
        // as absent. Otherwise the kind is inferred from the format, and PAGE is used when that
        // also fails.
        val progressKind = ReadingProgressKind.from(log.progressKind.takeIf { it.isNotBlank() })
            .takeIf { it != ReadingProgressKind.UNKNOWN }
            ?: bookFormat?.let {
                val inferred = BookFormat.progressKindFor(BookFormat.from(it))
                if (inferred == ReadingProgressKind.UNKNOWN) ReadingProgressKind.PAGE else inferred
            }
            ?: ReadingProgressKind.PAGE
        val startProgress = normalizeProgressValue(log.startProgressValue, progressKind)
        val endProgress = normalizeEndProgressValue(startProgress, log.endProgressValue, progressKind)
        // Page counts are derived only for PAGE progress. A positive stored pagesRead wins, and
        // otherwise the end minus start is truncated to an Int, so start 10.0 and end 25.5 give
        // 15. Any other kind stores 0.
        val derivedPages = if (progressKind == ReadingProgressKind.PAGE) {
            val delta = if (startProgress != null && endProgress != null) {
                (endProgress - startProgress).toInt()
            } else {
                0
            }
            when {
                log.pagesRead > 0 -> log.pagesRead.coerceAtLeast(0)
                delta > 0 -> delta
                else -> 0
            }
        } else {
            0
        }
        return log.copy(
            bookFormat = bookFormat,
            progressKind = progressKind.name,
            startProgressValue = startProgress,
            endProgressValue = endProgress,
            pagesRead = derivedPages,
            durationSeconds = log.durationSeconds.coerceAtLeast(0L)
        )
    }

    fun normalizeSessions(
        sessions: List<ReadingSession>?,
        books: List<Book>?
    ): List<ReadingSession> {
        val previousBooks = books ?: emptyList()
        // Sessions use a set of ids for the membership test, so an empty book list leaves no
        // sessions.
        val allowedBookIds = previousBooks.map { it.id }.toSet()
        val bookFormats = previousBooks.associate { it.id to it.bookType }
        val filteredSessions = (sessions ?: emptyList()).filter { it.bookId in allowedBookIds }
        return filteredSessions.map { session ->
            val bookFormat = BookFormat.normalizedOrNull(session.bookFormat ?: bookFormats[session.bookId])
            val progressKind = ReadingProgressKind.from(session.progressKind.takeIf { it.isNotBlank() })
                .takeIf { it != ReadingProgressKind.UNKNOWN }
                ?: bookFormat?.let {
                val inferred = BookFormat.progressKindFor(BookFormat.from(it))
                if (inferred == ReadingProgressKind.UNKNOWN) ReadingProgressKind.PAGE else inferred
            }
                ?: ReadingProgressKind.PAGE
            // Any status other than finished or cancelled is stored as cancelled
            val normalizedStatus = session.status.takeIf { it == "CANCELLED" || it == "FINISHED" } ?: "CANCELLED"
            // A cancelled session with no endedAt gets the later of updatedAt and startedAt. A
            // finished session keeps endedAt exactly as stored.
            val normalizedEndedAt = when (normalizedStatus) {
                "CANCELLED" -> session.endedAt ?: maxOf(session.updatedAt, session.startedAt)
                else -> session.endedAt
            }
            val normalizedStartProgress = normalizeProgressValue(session.startProgressValue, progressKind)
            // The end value is checked against the normalized start, so it never falls below it.
            val normalizedEndProgress = normalizeEndProgressValue(
                start = normalizeProgressValue(session.startProgressValue, progressKind),
                value = session.endProgressValue,
                progressKind = progressKind
            )
            session.copy(
                bookFormat = bookFormat,
                progressKind = progressKind.name,
                startProgressValue = normalizedStartProgress,
                endProgressValue = normalizedEndProgress,
                durationSeconds = session.durationSeconds.coerceAtLeast(0L),
                pauseCount = session.pauseCount.coerceAtLeast(0),
                status = normalizedStatus,
                endedAt = normalizedEndedAt
            )
        }
    }

    fun normalizeBookEditions(
        bookEditions: List<BookEdition>?,
        books: List<Book>?
    ): List<BookEdition> {
        // Work ids are trimmed and blank ones skipped, but each edition's workId is compared
        // untrimmed. If no book has a usable workId, no editions are kept.
        val allowedWorkIds = (books ?: emptyList()).mapNotNull { book ->
            book.workId?.trim()?.takeIf { it.isNotBlank() }
        }.toSet()
        if (allowedWorkIds.isEmpty()) {
            return emptyList()
        }
        return (bookEditions ?: emptyList())
            .filter { edition ->
                edition.editionId.isNotBlank() &&
                    edition.workId.isNotBlank() &&
                    edition.workId in allowedWorkIds
            }
            .distinctBy { it.editionId }
            .map { edition ->
                edition.copy(
                    translators = edition.translators ?: emptyList(),
                    cachedAt = edition.cachedAt.takeIf { it > 0L } ?: System.currentTimeMillis()
                )
            }
    }

    /**
     * A null value stays null. PERCENT values are held to 0..100, minutes and pages are floored at
     * 0, and UNKNOWN always gives null.
     */
    private fun normalizeProgressValue(value: Double?, progressKind: ReadingProgressKind): Double? {
        return when (progressKind) {
            ReadingProgressKind.PERCENT -> value?.coerceIn(0.0, 100.0)
            ReadingProgressKind.AUDIO_MINUTE -> value?.coerceAtLeast(0.0)
            ReadingProgressKind.PAGE -> value?.coerceAtLeast(0.0)
            ReadingProgressKind.UNKNOWN -> null
        }
    }

    /**
     * A null end stays null whatever the start is. With a start present, the end is raised to it,
     * so a PERCENT start of 40 and end of 30 give 40. With no start, the end is only clamped by
     * kind.
     */
    private fun normalizeEndProgressValue(start: Double?, value: Double?, progressKind: ReadingProgressKind): Double? {
        val normalized = normalizeProgressValue(value, progressKind) ?: return null
        return if (start == null) normalized else when (progressKind) {
            ReadingProgressKind.PERCENT -> normalized.coerceAtLeast(start).coerceIn(0.0, 100.0)
            ReadingProgressKind.AUDIO_MINUTE, ReadingProgressKind.PAGE -> normalized.coerceAtLeast(start)
            ReadingProgressKind.UNKNOWN -> null
        }
    }
}
