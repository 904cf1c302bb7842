/*
 * Keeps a reading session in step across the session state in userPreferences and the session, log
 * and book rows behind bookDao. startSession marks the book as being read and inserts an ACTIVE
 * session row with a starting progress value. pauseSession and resumeSession switch that row's
 * status, and recordProgress closes it, writes a reading log and updates the book. Progress is
 * counted in pages, audio minutes or ebook percent. Each start value comes from the first one
 * present among the session, the book's own fields and the latest matching log. recordProgress
 * clears all session preferences at its end, so startSession must run again before pause or resume
 * have anything to act on.
 */
package app.session

import app.belvadex.BelvaDex
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDao
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind
import com.zalnelor.fireflybookdiary.data.ReadingSession
import com.zalnelor.fireflybookdiary.data.UserPreferences
import kotlinx.coroutines.flow.first

/**
 * Holds no state of its own; each method reads the preferences and the database afresh.
 */
class ReadingProgressRepository(
    val bookDao: BookDao,
    val userPreferences: UserPreferences
) {

    /**
     * Begins a session for bookId at startedAt; a bookFormatName that BookFormat.from recognises
     * overrides the book's stored type when the progress kind is chosen.
     */
    suspend fun startSession(
        bookId: Int,
        startedAt: Long,
        bookFormatName: String?
    ) {
        // Non-positive ids return at once, leaving preferences and the database untouched.
        if (bookId <= 0) return

        // Both values are taken before startSessionIfNeeded runs, so they reflect the preferences
        // as they stood on entry.
        val existingSessionBookId = userPreferences.sessionActiveBookId.first()
        val durationSeconds = BelvaDex.durationSecondsOf(userPreferences, startedAt)
        userPreferences.startSessionIfNeeded(bookId, startedAt)

        // A zero id means no session was active; only a session held by a different book leads to
        // cancelling the other active rows, with the duration computed above.
        if (existingSessionBookId != 0 && existingSessionBookId != bookId) {
            bookDao.cancelOtherActiveReadingSessions(
                bookId,
                startedAt,
                durationSeconds
            )
        }

        // If the book is missing, the preferences have already been updated but no session row is
        // inserted.
        val book = bookDao.getBookByIdOnce(bookId) ?: return

        // Moves the book to READING, keeping any existing start date and clearing the finish date;
        // a book already READING with a start date is not rewritten.
        if (book.status != "READING" || book.startDate == null) {
            bookDao.updateBook(
                book.copy(
                    status = "READING",
                    startDate = book.startDate ?: startedAt,
                    finishDate = null
                )
            )
        }

        val activeSession = bookDao.getActiveReadingSessionOnce(bookId)
        // An existing active row for this book makes this call a restart, so no second ACTIVE row
        // is inserted.
        if (activeSession != null) return

        val bookTypeFormat = BookFormat.from(book.bookType)
        // A format given by name wins over the book's type, and an UNKNOWN kind from
        // progressKindFor is replaced by PAGE.
        val bookFormat = BookFormat.from(bookFormatName) ?: bookTypeFormat
        val kind = BookFormat.progressKindFor(bookFormat).takeIf {
            it != ReadingProgressKind.UNKNOWN
        } ?: ReadingProgressKind.PAGE

        val latestLog = findLatestLogOfKind(bookId, kind)
        val startProgress: Double? = when (kind) {
            ReadingProgressKind.PAGE -> {
                // Uses the current page if positive, else a start page of at least 1, else 1, then
                // clamps to pageCount when that is known. For example, currentPage 0 and startPage
                // 0 give 1, and currentPage 350 with pageCount 300 gives 300.
                val currentPage = book.currentPage.takeIf { it > 0 }
                    ?: book.startPage.takeIf { it >= 1 }
                    ?: 1
                if (book.pageCount > 0) {
                    currentPage.coerceIn(0, book.pageCount)
                } else {
                    currentPage.coerceAtLeast(0)
                }.toDouble()
            }

            ReadingProgressKind.AUDIO_MINUTE -> {
                // Uses the book's current minute if positive, else the latest audio log's end
                // minute, else 0, capped at audioTotalMinutes when that is positive.
                val currentMinute = book.audioCurrentMinute.takeIf { it > 0 }
                    ?: audioMinuteOf(latestLog)
                    ?: 0
                if (book.audioTotalMinutes > 0) {
                    currentMinute.coerceIn(0, book.audioTotalMinutes)
                } else {
                    currentMinute.coerceAtLeast(0)
                }.toDouble()
            }

            // A stored percent, even 0.0, takes precedence over the log because only null falls
            // through; 120.0 would become 100.0.
            ReadingProgressKind.PERCENT -> {
                (book.ebookProgressPercent ?: percentOf(latestLog) ?: 0.0)
                    .coerceIn(0.0, 100.0)
            }

            ReadingProgressKind.UNKNOWN -> null
        }

        // For PAGE this equals the computed start. For other kinds the column still holds the
        // book's current page, floored at 0.
        val startPage = if (kind == ReadingProgressKind.PAGE) {
            startProgress?.toInt() ?: book.startPage.takeIf { it >= 1 } ?: 1
        } else {
            book.currentPage.coerceAtLeast(0)
        }

        // workId and editionId are trimmed, and blank values become null; createdAt and updatedAt
        // both take startedAt.
        bookDao.insertReadingSession(
            ReadingSession(
                bookId = bookId,
                startedAt = startedAt,
                startPage = startPage,
                bookFormat = bookFormat?.name,
                progressKind = kind.name,
                startProgressValue = startProgress,
                workId = book.workId?.trim().orNullIfBlank(),
                editionId = book.editionId?.trim().orNullIfBlank(),
                status = "ACTIVE",
                createdAt = startedAt,
                updatedAt = startedAt
            )
        )
    }

    /**
     * Acts only when the preferences name an active book. The preferences are paused first, then
     * that book's active row becomes PAUSED, with one more pause counted and the duration taken at
     * pausedAt.
     */
    suspend fun pauseSession(pausedAt: Long) {
        val activeBookId = userPreferences.sessionActiveBookId.first()
        if (activeBookId == 0) return

        userPreferences.pauseSession(pausedAt)
        // The preferences stay paused even when no active row is found.
        val activeSession = bookDao.getActiveReadingSessionOnce(activeBookId) ?: return
        val durationSeconds = BelvaDex.durationSecondsOf(userPreferences, pausedAt)

        bookDao.updateReadingSession(
            activeSession.copy(
                status = "PAUSED",
                pauseCount = activeSession.pauseCount + 1,
                updatedAt = pausedAt,
                durationSeconds = durationSeconds
            )
        )
    }

    /**
     * Mirrors pauseSession: it updates the preferences, then sets the row back to ACTIVE, leaving
     * its duration and pause count as they were.
     */
    suspend fun resumeSession(resumedAt: Long) {
        val activeBookId = userPreferences.sessionActiveBookId.first()
        if (activeBookId == 0) return

        userPreferences.resumeSession(resumedAt)
        val session = bookDao.getActiveReadingSessionOnce(activeBookId) ?: return
        bookDao.updateReadingSession(
            session.copy(
                status = "ACTIVE",
                updatedAt = resumedAt
            )
        )
    }

    /**
     * Ends the session for finalBook. currentPage carries the end value in the session's unit
     * (page, minute or percent). The result holds the pages read, the start and end as whole
     * numbers, the new status and the duration.
     */
    suspend fun recordProgress(
        finalBook: Book,
        currentPage: Int,
        finishedAt: Long,
        sessionNote: String?,
        sessionMood: String?,
        sessionPlace: String?,
        sessionRemembered: String?,
        sessionFavoriteMoment: String?
    ): FinishResult {
        val bookId = finalBook.id
        val activeSession = bookDao.getActiveReadingSessionOnce(bookId)
        val durationSeconds = BelvaDex.durationSecondsOf(userPreferences, finishedAt)
        val bookFormat = BookFormat.from(finalBook.bookType)
        val sessionBookFormat = BookFormat.from(activeSession?.bookFormat) ?: bookFormat
        val bookFormatValue = sessionBookFormat?.name
        // The book keeps its type when it is MIXED or no format is known. Otherwise the session's
        // format name is written back: a PAPER book read in an AUDIO session becomes "AUDIO".
        val fallbackBookType = if (bookFormat == BookFormat.MIXED || sessionBookFormat == null) {
            finalBook.bookType
        } else {
            sessionBookFormat.name
        }
        // Prefers the kind stored on the session row. That value may parse to UNKNOWN, which is
        // why UNKNOWN is handled below.
        val progressKind = activeSession
            ?.progressKind
            ?.let(ReadingProgressKind::from)
            ?: BookFormat.progressKindFor(sessionBookFormat)
                .takeIf { it != ReadingProgressKind.UNKNOWN }
            ?: ReadingProgressKind.PAGE
        val latestLogOfKind = findLatestLogOfKind(bookId, progressKind)

        val workId = finalBook.workId?.trim().orNullIfBlank()
        val editionId = finalBook.editionId?.trim().orNullIfBlank()
        // An unknown kind is tracked and recorded as page progress.
        val progressKindValue = if (progressKind == ReadingProgressKind.UNKNOWN) {
            ReadingProgressKind.PAGE.name
        } else {
            progressKind.name
        }

        var resultPagesRead: Int
        var resultStartProgress: Double
        var resultEndProgress: Double
        var resultCurrentPage: Int? = null
        // Stays 0 outside the audio branch, so the audio finish check below fails for other kinds.
        var audioTotalMinutes = 0

        when (progressKind) {
            ReadingProgressKind.AUDIO_MINUTE -> {
                audioTotalMinutes = finalBook.audioTotalMinutes.coerceAtLeast(0)
                // The session's start value is truncated to whole minutes before the book and log
                // fallbacks are tried.
                val rawStart = activeSession?.startProgressValue?.toInt()
                    ?: finalBook.audioCurrentMinute.takeIf { it > 0 }
                    ?: audioMinuteOf(latestLogOfKind)
                    ?: 0
                val start = rawStart.coerceAtLeast(0).let {
                    if (audioTotalMinutes > 0) it.coerceAtMost(audioTotalMinutes) else it
                }
                // The end never falls below the start, so minutes read are never negative. With
                // start 40 and total 60, currentPage 30 gives end 40 and 0 read, while currentPage
                // 90 gives end 60 and 20 read.
                var end = currentPage.coerceAtLeast(start)
                if (audioTotalMinutes > 0) end = end.coerceAtMost(audioTotalMinutes)
                resultPagesRead = (end - start).coerceAtLeast(0)
                resultStartProgress = start.toDouble()
                resultEndProgress = end.toDouble()
            }

            ReadingProgressKind.PERCENT -> {
                // Percent progress reports 0 pages read. With start 35.5, currentPage 80 gives end
                // 80.0, and currentPage 20 gives end 35.5.
                val rawStart = activeSession?.startProgressValue
                    ?: finalBook.ebookProgressPercent
                    ?: percentOf(latestLogOfKind)
                    ?: 0.0
                val start = rawStart.coerceIn(0.0, 100.0)
                val end = currentPage.toDouble().coerceAtLeast(start).coerceIn(0.0, 100.0)
                resultPagesRead = 0
                resultStartProgress = start
                resultEndProgress = end
            }

            ReadingProgressKind.PAGE, ReadingProgressKind.UNKNOWN -> {
                // Uses the session's start page, else the book's current page if positive, else
                // its start page floored at 1.
                val rawStart = activeSession?.startPage
                    ?: finalBook.currentPage.takeIf { it > 0 }
                    ?: finalBook.startPage.coerceAtLeast(1)
                val start = if (finalBook.pageCount > 0) {
                    rawStart.coerceIn(0, finalBook.pageCount)
                } else {
                    rawStart.coerceAtLeast(0)
                }
                // With start 50 and pageCount 200, currentPage 250 gives end 200 and 150 pages
                // read. resultCurrentPage is set only here, so endPage and the log's pagesRead are
                // filled only for page progress.
                var end = currentPage.coerceAtLeast(start)
                if (finalBook.pageCount > 0) end = end.coerceAtMost(finalBook.pageCount)
                resultPagesRead = (end - start).coerceAtLeast(0)
                resultStartProgress = start.toDouble()
                resultEndProgress = end.toDouble()
                resultCurrentPage = end
            }
        }

        // Without an active row, no session is updated, but a log is still inserted and the book
        // is still updated.
        if (activeSession != null) {
            bookDao.updateReadingSession(
                activeSession.copy(
                    endedAt = finishedAt,
                    endPage = resultCurrentPage,
                    bookFormat = bookFormatValue,
                    progressKind = progressKindValue,
                    startProgressValue = resultStartProgress,
                    endProgressValue = resultEndProgress,
                    durationSeconds = durationSeconds,
                    workId = workId,
                    editionId = editionId,
                    status = "FINISHED",
                    updatedAt = finishedAt
                )
            )
        }

        // Blank session texts are stored as null, and audio minutes are never stored as pages.
        bookDao.insertLog(
            ReadingLog(
                bookId = bookId,
                date = finishedAt,
                pagesRead = if (resultCurrentPage != null) resultPagesRead else 0,
                durationSeconds = durationSeconds,
                bookFormat = bookFormatValue,
                progressKind = progressKindValue,
                startProgressValue = resultStartProgress,
                endProgressValue = resultEndProgress,
                sessionNote = sessionNote.orNullIfBlank(),
                sessionMood = sessionMood.orNullIfBlank(),
                sessionPlace = sessionPlace.orNullIfBlank(),
                sessionRemembered = sessionRemembered.orNullIfBlank(),
                sessionFavoriteMoment = sessionFavoriteMoment.orNullIfBlank(),
                workId = workId,
                editionId = editionId
            )
        )

        // Percent finishes at 100. Audio needs a positive total that has been reached, and pages
        // need a positive pageCount that has been reached; UNKNOWN is judged as pages.
        val isBookFinished = when (progressKind) {
            ReadingProgressKind.PERCENT -> resultEndProgress >= 100.0
            ReadingProgressKind.AUDIO_MINUTE -> audioTotalMinutes > 0 &&
                resultEndProgress >= audioTotalMinutes
            else -> resultEndProgress >= finalBook.pageCount && finalBook.pageCount > 0
        }
        val newStatus = if (isBookFinished) "COMPLETED" else "READING"
        // A book that is not completed keeps its earlier finish date; a missing start date takes
        // finishedAt.
        val finishDate = if (newStatus == "COMPLETED") finishedAt else finalBook.finishDate
        val startDate = finalBook.startDate ?: finishedAt

        // Only the progress field for the chosen kind is written; the other progress fields keep
        // finalBook's values.
        bookDao.updateBook(
            when (progressKind) {
                ReadingProgressKind.AUDIO_MINUTE -> finalBook.copy(
                    status = newStatus,
                    audioCurrentMinute = resultEndProgress.toInt(),
                    audioTotalMinutes = audioTotalMinutes,
                    bookType = fallbackBookType,
                    startDate = startDate,
                    finishDate = finishDate
                )

                ReadingProgressKind.PERCENT -> finalBook.copy(
                    status = newStatus,
                    ebookProgressPercent = resultEndProgress,
                    bookType = fallbackBookType,
                    startDate = startDate,
                    finishDate = finishDate
                )

                else -> finalBook.copy(
                    status = newStatus,
                    currentPage = resultEndProgress.toInt(),
                    bookType = fallbackBookType,
                    startDate = startDate,
                    finishDate = finishDate
                )
            }
        )

        // Runs even when no session row was found, so pauseSession and resumeSession return early
        // until the next startSession.
        userPreferences.clearSessionAll()

        // Start and end are truncated toward zero, so 35.5 percent is reported as 35.
        return FinishResult(
            resultPagesRead,
            resultStartProgress.toInt(),
            newStatus,
            resultEndProgress.toInt(),
            durationSeconds
        )
    }

    /**
     * Returns the last log in the list that getLogsForBookOnce gives whose stored kind or format
     * matches: audio with AUDIO, pages with PAPER, percent with EBOOK. UNKNOWN matches nothing.
     */
    suspend fun findLatestLogOfKind(
        bookId: Int,
        kind: ReadingProgressKind
    ): ReadingLog? {
        return bookDao.getLogsForBookOnce(bookId).findLast { log ->
            val logKind = ReadingProgressKind.from(log.progressKind)
            val logFormat = BookFormat.from(log.bookFormat)
            when (kind) {
                ReadingProgressKind.AUDIO_MINUTE -> logKind ==
                    ReadingProgressKind.AUDIO_MINUTE || logFormat == BookFormat.AUDIO
                ReadingProgressKind.PAGE -> logKind ==
                    ReadingProgressKind.PAGE || logFormat == BookFormat.PAPER
                ReadingProgressKind.PERCENT -> logKind ==
                    ReadingProgressKind.PERCENT || logFormat == BookFormat.EBOOK
                ReadingProgressKind.UNKNOWN -> false
            }
        }
    }

    /**
     * Null, empty and whitespace-only strings become null; any other string is returned untrimmed.
     */
    private fun String?.orNullIfBlank(): String? = takeIf { !it.isNullOrBlank() }

    companion object {
        /**
         * Only audio-kind or AUDIO-format logs yield a value: the end value truncated to a whole
         * minute and floored at 0, so -3.7 gives 0. Any other log, or a missing end value, yields
         * null.
         */
        fun audioMinuteOf(log: ReadingLog?): Int? {
            if (log == null) return null
            val kind = ReadingProgressKind.from(log.progressKind)
            val format = BookFormat.from(log.bookFormat)
            if (kind == ReadingProgressKind.AUDIO_MINUTE || format == BookFormat.AUDIO) {
                val value = log.endProgressValue ?: return null
                return value.toInt().coerceAtLeast(0)
            }
            return null
        }

        /**
         * Only percent-kind or EBOOK-format logs yield a value: the end value clamped to 0–100.
         * Any other log, or a missing end value, yields null.
         */
        fun percentOf(log: ReadingLog?): Double? {
            if (log == null) return null
            val kind = ReadingProgressKind.from(log.progressKind)
            val format = BookFormat.from(log.bookFormat)
            if (kind == ReadingProgressKind.PERCENT || format == BookFormat.EBOOK) {
                val value = log.endProgressValue ?: return null
                return value.coerceIn(0.0, 100.0)
            }
            return null
        }
    }
}
