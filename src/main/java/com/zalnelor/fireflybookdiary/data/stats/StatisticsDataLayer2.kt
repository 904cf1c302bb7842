/*
 * Turns a list of books and reading logs into statistics snapshots: buildSnapshot for the in-app
 * screen and buildExportSnapshot for an export over a chosen period. Both first drop logs with no
 * pages, duration or progress delta through hasActivity and index books by id. They then pass the
 * filtered logs to private builders that group them by format, genre, author, language, book, day,
 * month or series. Per-group sums clamp negative pages and seconds to zero, turn seconds into
 * whole minutes by truncation, and fold typed progress through progressTotals. Dates are epoch
 * milliseconds turned into local days in the caller's zone, and the object keeps no state between
 * calls.
 */
package com.zalnelor.fireflybookdiary.data.stats

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.ReadingProgressCanonical
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind
import com.zalnelor.fireflybookdiary.data.ReadingTimePolicy
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.roundToInt

object StatisticsDataLayer2 {

    /**
     * Group key that author and genre stats use when a book, or its field, yields no values after
     * splitting, so such logs still count instead of being dropped.
     */
    private const val UNKNOWN_LABEL = ""

    /**
     * Whole minutes of audio progress for one log: zero unless its progress kind parses as
     * AUDIO_MINUTE, otherwise the non-negative start-to-end delta rounded, with ties going up, so
     * 12.5 becomes 13.
     */
    private fun audioProgressMinutes(log: ReadingLog): Int {
        if (ReadingProgressKind.from(log.progressKind) != ReadingProgressKind.AUDIO_MINUTE) return 0
        val delta = progressDelta(log)
        return if (delta > 0.0) delta.roundToInt() else 0
    }

    /**
     * Credits each log to every author of its book, so a co-authored book appears once per author
     * and pages summed across authors can exceed the overall totals. Completed counts come from
     * books, not logs: a book counts when its status is COMPLETED and, if completedBookIds is
     * given, its id is in that set. Only authors with at least one active log get a row, so an
     * author known only from completed books is left out. Rows sort by completed books, then
     * distinct books read, both descending.
     */
    private fun buildAuthorStats(
        books: List<Book>,
        booksById: Map<Int, Book>,
        activeLogs: List<ReadingLog>,
        completedBookIds: Set<Int>? = null
    ): List<AuthorStats> {
        val completedAuthorCounts = mutableMapOf<String, Int>()
        // Books with no parsed author fall under UNKNOWN_LABEL, the same key the logs below use,
        // so the lookup by author lines up for them.
        books.filter { it.status == "COMPLETED" && (completedBookIds == null || it.id in completedBookIds) }.forEach { book ->
            splitMultiValue(book.author).ifEmpty { listOf(UNKNOWN_LABEL) }.forEach { author ->
                completedAuthorCounts[author] = (completedAuthorCounts[author] ?: 0) + 1
            }
        }
        val logsByAuthor = mutableMapOf<String, MutableList<ReadingLog>>()
        // A log whose book id is missing from booksById gets a null author string and so also
        // lands under UNKNOWN_LABEL.
        activeLogs.forEach { log ->
            splitMultiValue(booksById[log.bookId]?.author).ifEmpty { listOf(UNKNOWN_LABEL) }.forEach { author ->
                logsByAuthor.getOrPut(author) { mutableListOf() }.add(log)
            }
        }
        // booksRead counts distinct book ids among the author's logs. Pages and seconds are
        // clamped per log before summing, and minutes are truncated from the summed seconds, so
        // two logs of 90 seconds give 3 minutes rather than 2.
        return logsByAuthor
            .map { (author, authorLogs) ->
                AuthorStats(
                    author = author,
                    booksRead = authorLogs.map { it.bookId }.distinct().size,
                    booksCompleted = completedAuthorCounts[author] ?: 0,
                    sessions = authorLogs.size,
                    pagesRead = authorLogs.sumOf { it.pagesRead.coerceAtLeast(0) },
                    readingMinutes = minutesFromSeconds(authorLogs.sumOf { it.durationSeconds.coerceAtLeast(0L) }),
                    progress = progressTotals(authorLogs, booksById)
                )
            }
            .sortedWith(
                compareByDescending<AuthorStats> { it.booksCompleted }
                    .thenByDescending { it.booksRead }
            )
    }

    /**
     * Picks the stretch of up to seven consecutive days with the most pages, with ties broken by
     * minutes and then sessions. Returns null when the list is empty or no day has any pages,
     * minutes or sessions.
     */
    private fun buildBestWeek(daily: List<DailyActivityStats>): WeeklyActivityStats? {
        if (daily.isEmpty() ||
            daily.filter { it.pagesRead > 0 || it.readingMinutes > 0 || it.sessions > 0 }.isEmpty()
        ) {
            return null
        }
        // One rolling window of up to seven days starting at each day of the period.
        return daily.indices
            .map { start ->
                val week = daily.drop(start).take(7)
                // Windows that start near the end are shorter: with ten days, the window starting
                // at index 8 covers only indices 8 and 9. The last field counts the days in the
                // window with any activity. With at least seven days, a short tail window never
                // has larger sums than the full window that contains it, and on a tie
                // maxWithOrNull keeps the earlier window.
                WeeklyActivityStats(
                    week.first().date,
                    week.last().date,
                    week.sumOf { it.pagesRead },
                    week.sumOf { it.readingMinutes },
                    week.sumOf { it.sessions },
                    week.count { it.pagesRead > 0 || it.readingMinutes > 0 || it.sessions > 0 }
                )
            }
            .filter { it.pagesRead > 0 || it.readingMinutes > 0 || it.sessions > 0 }
            .maxWithOrNull(
                compareBy<WeeklyActivityStats> { it.pagesRead }
                    .thenBy { it.readingMinutes }
                    .thenBy { it.sessions }
            )
    }

    /**
     * One row per book that has active logs and is present in booksById; logs for unknown ids are
     * dropped. The format follows the latest-dated log and falls back to the book's type. workId
     * and editionId take the first non-blank value in log order before falling back to the book.
     * Rows sort by pages, then minutes, descending.
     */
    private fun buildBookStats(
        booksById: Map<Int, Book>,
        activeLogs: List<ReadingLog>
    ): List<BookStats> {
        return activeLogs.groupBy { it.bookId }
            .mapNotNull { (bookId, bookLogs) ->
                val book = booksById[bookId] ?: return@mapNotNull null
                BookStats(
                    bookId = bookId,
                    title = book.title,
                    author = book.author,
                    status = book.status,
                    format = formatFor(bookLogs.maxByOrNull { it.date }, book),
                    workId = bookLogs.firstNotNullOfOrNull { log -> log.workId?.takeIf { it.isNotBlank() } } ?: book.workId,
                    editionId = bookLogs.firstNotNullOfOrNull { log -> log.editionId?.takeIf { it.isNotBlank() } } ?: book.editionId,
                    coverUrl = book.coverUrl,
                    localCoverPath = book.localCoverPath,
                    pagesRead = bookLogs.sumOf { it.pagesRead.coerceAtLeast(0) },
                    readingMinutes = minutesFromSeconds(bookLogs.sumOf { it.durationSeconds.coerceAtLeast(0L) }),
                    sessions = bookLogs.size,
                    lastReadDate = bookLogs.maxOfOrNull { it.date },
                    progress = progressTotals(bookLogs, booksById)
                )
            }
            .sortedWith(
                compareByDescending<BookStats> { it.pagesRead }
                    .thenByDescending { it.readingMinutes }
            )
    }

    /**
     * Counts gaps in the stored data. Session counts use the unfiltered logs, so inactive sessions
     * are included. completedBooksWithoutReadingLog also checks against all logs, so a completed
     * book whose only logs are inactive is not counted.
     */
    private fun buildDataQuality(books: List<Book>, logs: List<ReadingLog>, activeLogs: List<ReadingLog>): StatisticsDataQuality {
        val loggedBookIds = logs.map { it.bookId }.toSet()
        return StatisticsDataQuality(
            totalBooks = books.size,
            totalSessions = logs.size,
            activeSessions = activeLogs.size,
            sessionsMissingFormat = logs.count { it.bookFormat.isNullOrBlank() },
            sessionsMissingWorkId = logs.count { it.workId.isNullOrBlank() },
            sessionsMissingEditionId = logs.count { it.editionId.isNullOrBlank() },
            booksMissingFormat = books.count { it.bookType.isNullOrBlank() },
            booksMissingWorkId = books.count { it.workId.isNullOrBlank() },
            completedBooksWithoutReadingLog = books.count { it.status == "COMPLETED" && it.id !in loggedBookIds }
        )
    }

    /**
     * Builds the export for one calendar or custom period. The range is resolved first, then the
     * active logs are cut to it. Completed-book ids for the export are those with status
     * COMPLETED, EXACT completion precision and a finish day inside the range. These ids limit the
     * completed counts in the format and author rows.
     */
    fun buildExportSnapshot(
        books: List<Book>,
        logs: List<ReadingLog>,
        period: StatisticsExportPeriod,
        today: LocalDate = LocalDate.now(),
        zone: ZoneId = ZoneId.systemDefault()
    ): StatisticsExportSnapshot {
        val booksById = books.associateBy { it.id }
        val activeLogs = logs.filter { hasActivity(it) }
        val range = resolveExportRange(
            books = books,
            activeLogs = activeLogs,
            period = period,
            today = today,
            zone = zone
        )
        // Both ends of the range are inclusive, so a log dated on range.to still counts.
        val rangeLogs = activeLogs.filter { log ->
            val value = localDate(log.date, zone)
            !value.isBefore(range.from) && !value.isAfter(range.to)
        }
        // A book with a null finishDate makes let yield null, and null == true is false, so that
        // book is left out rather than counted.
        val exportCompletedBookIds = books.asSequence()
            .filter { it.status == "COMPLETED" }
            .filter { CompletionDatePrecision.from(it.completionDatePrecision) == CompletionDatePrecision.EXACT }
            .filter { book ->
                book.finishDate?.let { finishDate ->
                    val finishDay = localDate(finishDate, zone)
                    !finishDay.isBefore(range.from) && !finishDay.isAfter(range.to)
                } == true
            }
            .map { it.id }
            .toSet()
        // summary gets all active logs, not rangeLogs, because it also needs the days before the
        // range for its comparison. The other sections see only logs inside the range.
        return StatisticsExportSnapshot(
            period = period,
            range = range,
            summary = buildPeriodStatsForRange(books, booksById, activeLogs, range.from, range.to, zone),
            formats = buildFormatStats(booksById, rangeLogs, exportCompletedBookIds),
            genres = buildGenreStats(booksById, rangeLogs),
            authors = buildAuthorStats(books, booksById, rangeLogs, exportCompletedBookIds),
            books = buildBookStats(booksById, rangeLogs)
        )
    }

    /**
     * Logs are grouped by the log's format, falling back to the book's type. A log with neither
     * format lands in a null-keyed group. Completed books with no log among `activeLogs` are then
     * merged in, using only the book's type; when `completedBookIds` is null, every COMPLETED book
     * counts, else only those ids.
     */
    private fun buildFormatStats(
        booksById: Map<Int, Book>,
        activeLogs: List<ReadingLog>,
        completedBookIds: Set<Int>? = null
    ): List<FormatStats> {
        // Ids of books with at least one log in this list. A completed book in this set is already
        // represented through its logs and is not added again below.
        val bookIdsWithLogs = activeLogs.map { it.bookId }.toSet()
        // audioProgressMinutes in each row is the audio part of progressTotals for the group,
        // taken from canonical deltas.
        val logFormats = activeLogs
            .groupBy { formatFor(it, booksById[it.bookId]) }
            .mapValues { (format, formatLogs) ->
                val progress = progressTotals(formatLogs, booksById)
                FormatStats(
                    format = format,
                    booksCount = formatLogs.map { it.bookId }.distinct().size,
                    sessions = formatLogs.size,
                    pagesRead = formatLogs.sumOf { it.pagesRead.coerceAtLeast(0) },
                    readingMinutes = minutesFromSeconds(formatLogs.sumOf { it.durationSeconds.coerceAtLeast(0L) }),
                    audioProgressMinutes = progress.audioMinutes,
                    progress = progress
                )
            }

        // The copy into a LinkedHashMap allows updates while keeping the groups in first-seen
        // order. sortedWith is stable, so rows that compare equal keep this order in the result.
        val formatsWithLogs = LinkedHashMap(logFormats)
        // Completed books without any reading log still count towards their format.
        booksById.values
            .filter { it.status == "COMPLETED" && it.id !in bookIdsWithLogs && (completedBookIds == null || it.id in completedBookIds) }
            .groupBy { BookFormat.from(it.bookType) }
            .forEach { (format, formatBooks) ->
                val existing = formatsWithLogs[format]
                // Merging adds the unlogged completed books to booksCount and their page fallback
                // to pagesRead, and keeps the existing sessions and minutes. A book whose type
                // does not parse goes into the null-format group. Example: a PAPER group with 2
                // logged books and 300 pages, plus one unlogged completed book whose fallback is
                // 250, gives booksCount 3 and pagesRead 550.
                formatsWithLogs[format] = FormatStats(
                    format = format,
                    booksCount = (existing?.booksCount ?: 0) + formatBooks.size,
                    sessions = existing?.sessions ?: 0,
                    pagesRead = (existing?.pagesRead ?: 0) +
                        formatBooks.sumOf { SafeStatisticsCalculator.completedBookPageFallback(it) },
                    readingMinutes = existing?.readingMinutes ?: 0,
                    audioProgressMinutes = existing?.audioProgressMinutes ?: 0,
                    progress = (existing?.progress ?: ReadingProgressTotals.EMPTY).let { progress ->
                        if (format == BookFormat.PAPER) {
                            progress.copy(
                                pages = progress.pages +
                                    formatBooks.sumOf { SafeStatisticsCalculator.completedBookPageFallback(it) }
                            )
                        } else {
                            progress
                        }
                    }
                )
            }

        return formatsWithLogs.values
            .sortedWith(
                compareByDescending<FormatStats> { it.booksCount }
                    .thenByDescending { it.pagesRead }
                    .thenByDescending { it.readingMinutes }
            )
    }

    /**
     * Uses the same split as authors: each log counts once for every distinct genre of its book,
     * compared case-insensitively. Books with no genre, and unknown ids, fall under UNKNOWN_LABEL.
     * Rows sort by pages, then minutes, descending.
     */
    private fun buildGenreStats(
        booksById: Map<Int, Book>,
        activeLogs: List<ReadingLog>
    ): List<GenreStats> {
        val logsByGenre = mutableMapOf<String, MutableList<ReadingLog>>()
        activeLogs.forEach { log ->
            splitMultiValue(booksById[log.bookId]?.genre).ifEmpty { listOf(UNKNOWN_LABEL) }.forEach { genre ->
                logsByGenre.getOrPut(genre) { mutableListOf() }.add(log)
            }
        }
        return logsByGenre
            .map { (genre, genreLogs) ->
                GenreStats(
                    genre = genre,
                    booksRead = genreLogs.map { it.bookId }.distinct().size,
                    sessions = genreLogs.size,
                    pagesRead = genreLogs.sumOf { it.pagesRead.coerceAtLeast(0) },
                    readingMinutes = minutesFromSeconds(genreLogs.sumOf { it.durationSeconds.coerceAtLeast(0L) }),
                    progress = progressTotals(genreLogs, booksById)
                )
            }
            .sortedWith(
                compareByDescending<GenreStats> { it.pagesRead }
                    .thenByDescending { it.readingMinutes }
            )
    }

    /**
     * Summarises habits from all active logs plus the current period's daily rows.
     * averageSessionMinutes divides truncated total minutes by the session count, so 125 minutes
     * over 4 sessions gives 31.25.
     */
    private fun buildHabitStats(
        activeLogs: List<ReadingLog>,
        dailyActivity: List<DailyActivityStats>,
        streak: SafeReadingStreak,
        zone: ZoneId
    ): HabitStats {
        val totalMinutes = minutesFromSeconds(activeLogs.sumOf { it.durationSeconds.coerceAtLeast(0L) })
        val averageSessionMinutes = if (activeLogs.isEmpty()) 0f else totalMinutes.toFloat() / activeLogs.size
        // The best weekday has the most sessions, then pages, then minutes, over all logs rather
        // than only the period. It is null when there are no logs.
        val bestWeekday = activeLogs.groupBy { localDate(it.date, zone).dayOfWeek }
            .map { (day, dayLogs) ->
                WeekdayStats(
                    dayOfWeek = day,
                    sessions = dayLogs.size,
                    pagesRead = dayLogs.sumOf { it.pagesRead.coerceAtLeast(0) },
                    readingMinutes = minutesFromSeconds(dayLogs.sumOf { it.durationSeconds.coerceAtLeast(0L) })
                )
            }
            .maxWithOrNull(
                compareBy<WeekdayStats> { it.sessions }
                    .thenBy { it.pagesRead }
                    .thenBy { it.readingMinutes }
            )

        // UNKNOWN slots are grouped but filtered out before the choice, so sessions without a
        // usable time never win. The result is null when every session is UNKNOWN.
        val bestTimeOfDay = activeLogs.groupBy { timeSlotFor(it, zone) }
            .map { (slot, slotLogs) ->
                TimeOfDayStats(
                    slot = slot,
                    sessions = slotLogs.size,
                    readingMinutes = minutesFromSeconds(slotLogs.sumOf { it.durationSeconds.coerceAtLeast(0L) })
                )
            }
            .filter { it.slot != ReadingTimeSlot.UNKNOWN }
            .maxWithOrNull(
                compareBy<TimeOfDayStats> { it.sessions }
                    .thenBy { it.readingMinutes }
            )

        // Only the period's daily rows are searched, ranked by pages first, unlike the year
        // capsule, which ranks its best day by minutes first.
        val bestDay = dailyActivity
            .filter { it.pagesRead > 0 || it.readingMinutes > 0 || it.sessions > 0 }
            .maxWithOrNull(
                compareBy<DailyActivityStats> { it.pagesRead }
                    .thenBy { it.readingMinutes }
                    .thenBy { it.sessions }
            )

        return HabitStats(
            currentDays = streak.currentDays,
            bestDays = streak.bestDays,
            averageSessionMinutes = averageSessionMinutes,
            bestWeekday = bestWeekday,
            favoriteTimeOfDay = bestTimeOfDay,
            bestDay = bestDay
        )
    }

    /**
     * Groups logs by the normalised language of their book; books without a usable code, and
     * unknown ids, share the null group. Rows sort by sessions, then pages, descending.
     */
    private fun buildLanguageStats(
        booksById: Map<Int, Book>,
        activeLogs: List<ReadingLog>
    ): List<LanguageStats> {
        return activeLogs
            .groupBy { log ->
                normalizedLanguageCode(booksById[log.bookId]?.languageCode)
            }
            .map { (languageCode, languageLogs) ->
                LanguageStats(
                    languageCode = languageCode,
                    booksRead = languageLogs.map { it.bookId }.distinct().size,
                    sessions = languageLogs.size,
                    pagesRead = languageLogs.sumOf { it.pagesRead.coerceAtLeast(0) },
                    readingMinutes = minutesFromSeconds(languageLogs.sumOf { it.durationSeconds.coerceAtLeast(0L) })
                )
            }
            .sortedWith(
                compareByDescending<LanguageStats> { it.sessions }
                    .thenByDescending { it.pagesRead }
            )
    }

    /**
     * Returns twelve rows, January to December of today's year, with zeros for months without
     * logs. Completed books are counted by the month of their finish date without checking
     * completion precision, and completed books with no finish date are not counted.
     */
    private fun buildMonthlyActivityStats(
        books: List<Book>,
        activeLogs: List<ReadingLog>,
        today: LocalDate,
        zone: ZoneId
    ): List<MonthlyActivityStats> {
        val year = today.year
        val logsByMonth = activeLogs.mapNotNull { log ->
            val date = localDate(log.date, zone)
            if (date.year != year) null else date.monthValue to log
        }.groupBy({ it.first }, { it.second })
        val finishesByMonth = books
            .filter { it.status == "COMPLETED" }
            .mapNotNull { book ->
                book.finishDate?.let { localDate(it, zone) }?.takeIf { it.year == year }?.monthValue
            }
            .groupingBy { it }
            .eachCount()

        val booksById = books.associateBy { it.id }
        return (1..12).map { month ->
            val monthLogs = logsByMonth[month].orEmpty()
            MonthlyActivityStats(
                month = month,
                completedBooks = finishesByMonth[month] ?: 0,
                pagesRead = monthLogs.sumOf { it.pagesRead.coerceAtLeast(0) },
                readingMinutes = minutesFromSeconds(monthLogs.sumOf { it.durationSeconds.coerceAtLeast(0L) }),
                sessions = monthLogs.size,
                progress = progressTotals(monthLogs, booksById)
            )
        }
    }

    /**
     * Lifetime totals. completedBooks counts every COMPLETED book whatever its dates.
     * averageRating averages only the positive ratings of completed books and is 0 when there are
     * none. activeDays counts distinct local days with any active log.
     */
    private fun buildOverviewStats(
        books: List<Book>,
        activeLogs: List<ReadingLog>,
        streak: SafeReadingStreak,
        zone: ZoneId
    ): OverviewStats {
        val completedBooks = books.count { it.status == "COMPLETED" }
        val averageRating = books
            .filter { it.status == "COMPLETED" && it.rating > 0 }
            .map { it.rating }
            .let { ratings ->
                if (ratings.isEmpty()) 0f else ratings.average().toFloat()
            }
        val activeDays = activeLogs.map { localDate(it.date, zone) }.toSet().size
        // The page total comes from SafeStatisticsCalculator and is kept apart from the progress
        // pages computed below.
        val totalPagesRead = SafeStatisticsCalculator.totalPagesRead(books, activeLogs)

        val booksById = books.associateBy { it.id }
        val loggedBookIds = activeLogs.map { it.bookId }.toSet()
        // Log progress is topped up with the page fallback of completed PAPER books that have no
        // active log, the same rule the PAPER branch of buildFormatStats applies.
        val progress = progressTotals(activeLogs, booksById).let { logProgress ->
            logProgress.copy(
                pages = logProgress.pages + books
                    .filter {
                        it.status == "COMPLETED" && it.id !in loggedBookIds &&
                            BookFormat.from(it.bookType) == BookFormat.PAPER
                    }
                    .sumOf { SafeStatisticsCalculator.completedBookPageFallback(it) }
            )
        }
        return OverviewStats(
            completedBooks = completedBooks,
            totalPagesRead = totalPagesRead,
            totalReadingMinutes = minutesFromSeconds(activeLogs.sumOf { it.durationSeconds.coerceAtLeast(0L) }),
            activeDays = activeDays,
            totalSessions = activeLogs.size,
            averageRating = averageRating,
            currentStreakDays = streak.currentDays,
            bestStreakDays = streak.bestDays,
            progress = progress
        )
    }

    /**
     * Finds the book with the most pages in the given logs, then the most minutes, then the most
     * sessions. Logs for books missing from booksById are skipped, and the result is null when
     * there are no logs.
     */
    private fun buildPeriodBookHighlight(
        periodLogs: List<ReadingLog>,
        booksById: Map<Int, Book>
    ): PeriodBookHighlightStats? {
        return periodLogs.groupBy { it.bookId }
            .mapNotNull { (bookId, bookLogs) ->
                val book = booksById[bookId] ?: return@mapNotNull null
                PeriodBookHighlightStats(
                    bookId = bookId,
                    title = book.title,
                    author = book.author,
                    pagesRead = bookLogs.sumOf { it.pagesRead.coerceAtLeast(0) },
                    readingMinutes = minutesFromSeconds(bookLogs.sumOf { it.durationSeconds.coerceAtLeast(0L) }),
                    sessions = bookLogs.size,
                    progress = progressTotals(bookLogs, booksById)
                )
            }
            .filter { it.pagesRead > 0 || it.readingMinutes > 0 || it.sessions > 0 }
            .maxWithOrNull(
                compareBy<PeriodBookHighlightStats> { it.pagesRead }
                    .thenBy { it.readingMinutes }
                    .thenBy { it.sessions }
            )
    }

    /**
     * Turns a day count into a range that ends today and includes it: rangeDays 7 with today on
     * the 10th gives the 4th to the 10th. Values below 1 are treated as 1, a range of just today.
     */
    private fun buildPeriodStats(
        books: List<Book>,
        booksById: Map<Int, Book>,
        activeLogs: List<ReadingLog>,
        rangeDays: Int,
        today: LocalDate,
        zone: ZoneId
    ): PeriodStats {
        val safeRangeDays = rangeDays.coerceAtLeast(1)
        val currentStart = today.minusDays((safeRangeDays - 1).toLong())
        return buildPeriodStatsForRange(books, booksById, activeLogs, currentStart, today, zone)
    }

    /**
     * Returns seven rows in DayOfWeek order, starting with Monday, with zeros for days that have
     * no logs.
     */
    private fun buildWeekdayActivityStats(activeLogs: List<ReadingLog>, zone: ZoneId): List<WeekdayActivityStats> {
        val byDay = activeLogs.groupBy { localDate(it.date, zone).dayOfWeek }
        return DayOfWeek.values().map { day ->
            val dayLogs = byDay[day].orEmpty()
            WeekdayActivityStats(
                dayOfWeek = day,
                pagesRead = dayLogs.sumOf { it.pagesRead.coerceAtLeast(0) },
                readingMinutes = minutesFromSeconds(dayLogs.sumOf { it.durationSeconds.coerceAtLeast(0L) }),
                sessions = dayLogs.size
            )
        }
    }

    /**
     * Year-in-review for today's calendar year. Logs and finish dates outside that year are
     * ignored, and the genre, author, format, language and book builders run again on the year's
     * logs only. monthlyActivity must come from buildMonthlyActivityStats for the same year,
     * because bestMonth is picked from it unchanged.
     */
    private fun buildYearCapsuleStats(
        books: List<Book>,
        activeLogs: List<ReadingLog>,
        monthlyActivity: List<MonthlyActivityStats>,
        today: LocalDate,
        zone: ZoneId
    ): YearCapsuleStats {
        val year = today.year
        val yearLogs = activeLogs.filter { localDate(it.date, zone).year == year }
        val activeDays = yearLogs.map { localDate(it.date, zone) }.toSet().size
        // The finish year is checked without completion precision, unlike the export and period
        // counts.
        val completedBooks = books.count { book ->
            book.status == "COMPLETED" && book.finishDate?.let { localDate(it, zone).year == year } == true
        }
        val pagesRead = yearLogs.sumOf { it.pagesRead.coerceAtLeast(0) }
        val readingMinutes = minutesFromSeconds(yearLogs.sumOf { it.durationSeconds.coerceAtLeast(0L) })
        // The score gives one point per active day, three per completed book and one per full 120
        // minutes. Example: 40 active days, 5 books and 610 minutes give 40 + 15 + 5 = 60, which
        // falls in tier 3.
        val score = activeDays + (completedBooks * 3) + (readingMinutes / 120)
        val safeScore = if (score < 0) 0 else score
        // Tiers start at 1, 20, 60, 120 and 180 points; a score of 0 is tier 0.
        val tier = when {
            safeScore >= 180 -> 5
            safeScore >= 120 -> 4
            safeScore >= 60 -> 3
            safeScore >= 20 -> 2
            safeScore > 0 -> 1
            else -> 0
        }

        // bestMonth ranks by minutes first, and the filter keeps a month that only has
        // completions, even if it has no logs.
        val bestMonth = monthlyActivity
            .filter { it.sessions > 0 || it.readingMinutes > 0 || it.pagesRead > 0 || it.completedBooks > 0 }
            .maxWithOrNull(
                compareBy<MonthlyActivityStats> { it.readingMinutes }
                    .thenBy { it.pagesRead }
                    .thenBy { it.completedBooks }
            )

        val booksById = books.associateBy { it.id }
        // The best day is rebuilt from the year's logs and ranked by minutes, then pages, then
        // sessions. It is null when the year has no logs.
        val bestDay = yearLogs.groupBy { localDate(it.date, zone) }
            .map { (day, logsForDay) ->
                DailyActivityStats(
                    date = day,
                    pagesRead = logsForDay.sumOf { it.pagesRead.coerceAtLeast(0) },
                    readingMinutes = minutesFromSeconds(logsForDay.sumOf { it.durationSeconds.coerceAtLeast(0L) }),
                    sessions = logsForDay.size,
                    progress = progressTotals(logsForDay, booksById)
                )
            }
            .maxWithOrNull(
                compareBy<DailyActivityStats> { it.readingMinutes }
                    .thenBy { it.pagesRead }
                    .thenBy { it.sessions }
            )
        val genres = buildGenreStats(booksById, yearLogs)
        // Uses the same year test as completedBooks, kept as ids so the author and format rows
        // credit only books finished this year.
        val yearCompletedBookIds = books.filter { book ->
            book.status == "COMPLETED" && book.finishDate?.let { localDate(it, zone).year == year } == true
        }.map { it.id }.toSet()
        val authors = buildAuthorStats(
            books,
            booksById,
            yearLogs,
            yearCompletedBookIds
        )
        val formats = buildFormatStats(booksById, yearLogs, yearCompletedBookIds)
        val languages = buildLanguageStats(booksById, yearLogs)
        val bookStats = buildBookStats(booksById, yearLogs)

        // Top picks rank by minutes and then pages, which differs from each list's own sort order,
        // so the top genre need not be the first genre row.
        val topGenre = genres.maxWithOrNull(
            compareBy<GenreStats> { it.readingMinutes }
                .thenBy { it.pagesRead }
        )
        val topAuthor = authors.maxWithOrNull(
            compareBy<AuthorStats> { it.readingMinutes }
                .thenBy { it.pagesRead }
                .thenBy { it.booksCompleted }
        )
        val topFormat = formats.maxWithOrNull(
            compareBy<FormatStats> { it.readingMinutes }
                .thenBy { it.pagesRead }
        )
        val topLanguage = languages.maxWithOrNull(
            compareBy<LanguageStats> { it.readingMinutes }
                .thenBy { it.pagesRead }
        )
        val topBook = bookStats.maxWithOrNull(
            compareBy<BookStats> { it.readingMinutes }
                .thenBy { it.pagesRead }
                .thenBy { it.sessions }
        )
        val progress = progressTotals(yearLogs, booksById)
        return YearCapsuleStats(
            year = year,
            completedBooks = completedBooks,
            pagesRead = pagesRead,
            readingMinutes = readingMinutes,
            sessions = yearLogs.size,
            activeDays = activeDays,
            score = safeScore,
            tier = tier,
            bestMonth = bestMonth,
            topGenre = topGenre,
            topAuthor = topAuthor,
            topFormat = topFormat,
            topLanguage = topLanguage,
            topBook = topBook,
            bestDay = bestDay,
            progress = progress
        )
    }

    /**
     * Builds the full screen snapshot. activeLogs and the streak are computed once and shared. The
     * period has to exist before habits and the reader profile, which read its daily rows and
     * totals. Only dataQuality sees the raw logs, so it can count inactive sessions.
     */
    fun buildSnapshot(
        books: List<Book>,
        logs: List<ReadingLog>,
        rangeDays: Int,
        today: LocalDate = LocalDate.now(),
        zone: ZoneId = ZoneId.systemDefault()
    ): StatisticsSnapshot {
        val booksById = books.associateBy { it.id }
        val activeLogs = logs.filter { hasActivity(it) }
        val streak = SafeStatisticsCalculator.streak(activeLogs, zone)
        val period = buildPeriodStats(books, booksById, activeLogs, rangeDays, today, zone)
        val overview = buildOverviewStats(books, activeLogs, streak, zone)
        // No completed-id filter is passed here, so every COMPLETED book counts toward the format
        // and author rows, whenever it was finished.
        val formats = buildFormatStats(booksById, activeLogs)
        val languages = buildLanguageStats(booksById, activeLogs)
        val monthlyActivity = buildMonthlyActivityStats(books, activeLogs, today, zone)
        val weekdayActivity = buildWeekdayActivityStats(activeLogs, zone)
        val booksStats = buildBookStats(booksById, activeLogs)
        val genres = buildGenreStats(booksById, activeLogs)
        val authors = buildAuthorStats(books, booksById, activeLogs)
        val series = buildSeriesStats(books, activeLogs)
        val habits = buildHabitStats(activeLogs, period.dailyActivity, streak, zone)

        return StatisticsSnapshot(
            overview = overview,
            period = period,
            formats = formats,
            languages = languages,
            monthlyActivity = monthlyActivity,
            weekdayActivity = weekdayActivity,
            yearCapsule = buildYearCapsuleStats(books, activeLogs, monthlyActivity, today, zone),
            readerProfile = buildReaderProfileStats(period, booksById, activeLogs, today, zone),
            books = booksStats,
            genres = genres,
            authors = authors,
            series = series,
            habit = habits,
            dataQuality = buildDataQuality(books, logs, activeLogs)
        )
    }

    /**
     * Core period computation shared by the screen and the export. It fills one row per day from
     * from to to inclusive, even on days without logs, plus a block of the same length just before
     * it for comparison. Logs outside both blocks are ignored.
     */
    private fun buildPeriodStatsForRange(
        books: List<Book>,
        booksById: Map<Int, Book>,
        activeLogs: List<ReadingLog>,
        from: LocalDate,
        to: LocalDate,
        zone: ZoneId
    ): PeriodStats {
        // The length is inclusive: from and to on the same day give 1, and Monday to Sunday gives
        // 7. If to is before from, the value is forced up to 1, and it is capped at Int.MAX_VALUE
        // before the conversion to Int.
        val rangeDays = ChronoUnit.DAYS.between(from, to)
            .plus(1)
            .coerceAtLeast(1)
            .coerceAtMost(Int.MAX_VALUE.toLong())
            .toInt()
        // The comparison period has the same length and ends the day before the current one.
        val previousEnd = from.minusDays(1)
        // Example: a range from the 8th to the 14th has length 7, so the comparison block runs
        // from the 1st to the 7th.
        val previousStart = previousEnd.minusDays((rangeDays - 1).toLong())
        // Each log's local day is computed once and reused for both blocks.
        val logsWithDates = activeLogs.map { log -> localDate(log.date, zone) to log }
        val currentLogs = logsWithDates.filter { (date, _) -> date in from..to }
        val previousLogs = logsWithDates.filter { (date, _) -> date in previousStart..previousEnd }

        val currentLogsByDate = currentLogs.groupBy({ it.first }, { it.second })
        val previousLogsByDate = previousLogs.groupBy({ it.first }, { it.second })
        val dailyActivity = (0 until rangeDays).map { offset ->
            val day = from.plusDays(offset.toLong())
            val dayLogs = currentLogsByDate[day].orEmpty()
            DailyActivityStats(
                date = day,
                pagesRead = dayLogs.sumOf { it.pagesRead.coerceAtLeast(0) },
                readingMinutes = minutesFromSeconds(dayLogs.sumOf { it.durationSeconds.coerceAtLeast(0L) }),
                sessions = dayLogs.size,
                progress = progressTotals(dayLogs, booksById)
            )
        }
        val previousDailyActivity = (0 until rangeDays).map { offset ->
            val day = previousStart.plusDays(offset.toLong())
            val dayLogs = previousLogsByDate[day].orEmpty()
            DailyActivityStats(
                date = day,
                pagesRead = dayLogs.sumOf { it.pagesRead.coerceAtLeast(0) },
                readingMinutes = minutesFromSeconds(dayLogs.sumOf { it.durationSeconds.coerceAtLeast(0L) }),
                sessions = dayLogs.size,
                progress = progressTotals(dayLogs, booksById)
            )
        }

        // Totals are summed from the daily rows, so they cover only days inside the range.
        val totalPagesRead = dailyActivity.sumOf { it.pagesRead }
        val totalReadingMinutes = dailyActivity.sumOf { it.readingMinutes }
        val totalSessions = dailyActivity.sumOf { it.sessions }
        val activeDays = dailyActivity.count { it.pagesRead > 0 || it.readingMinutes > 0 || it.sessions > 0 }
        val previousPagesRead = previousDailyActivity.sumOf { it.pagesRead }
        val previousReadingMinutes = previousDailyActivity.sumOf { it.readingMinutes }
        val previousSessions = previousDailyActivity.sumOf { it.sessions }
        val previousActiveDays =
            previousDailyActivity.count { it.pagesRead > 0 || it.readingMinutes > 0 || it.sessions > 0 }
        val currentBookIds = currentLogs.map { it.second.bookId }.toSet()
        val previousBookIds = previousLogs.map { it.second.bookId }.toSet()
        // A completed book counts when it was finished in the range, or has no finish date but was read in it.
        val completedBooks = books.count { book ->
            book.status == "COMPLETED" &&
                (
                    book.finishDate?.let { finishDate ->
                        val finishDay = localDate(finishDate, zone)
                        !finishDay.isBefore(from) && !finishDay.isAfter(to)
                    } == true ||
                        (book.finishDate == null && book.id in currentBookIds)
                    ) &&
                CompletionDatePrecision.from(book.completionDatePrecision) == CompletionDatePrecision.EXACT
        }
        // Applies the rule above to the comparison block. In both counts a book must also have
        // EXACT completion precision, so a book read in the block with any other precision is not
        // counted.
        val completedBooksPrevious = books.count { book ->
            book.status == "COMPLETED" &&
                (
                    book.finishDate?.let { finishDate ->
                        val finishDay = localDate(finishDate, zone)
                        !finishDay.isBefore(previousStart) && !finishDay.isAfter(previousEnd)
                    } == true ||
                        (book.finishDate == null && book.id in previousBookIds)
                    ) &&
                CompletionDatePrecision.from(book.completionDatePrecision) == CompletionDatePrecision.EXACT
        }

        // The best day ranks by pages, then minutes, then sessions; on a tie maxWithOrNull keeps
        // the earliest day.
        val bestDay = dailyActivity
            .filter { it.pagesRead > 0 || it.readingMinutes > 0 || it.sessions > 0 }
            .maxWithOrNull(
                compareBy<DailyActivityStats> { it.pagesRead }
                    .thenBy { it.readingMinutes }
                    .thenBy { it.sessions }
            )
        val bestWeek = buildBestWeek(dailyActivity)
        val topBook = buildPeriodBookHighlight(currentLogs.map { it.second }, booksById)
        val progress = progressTotals(currentLogs.map { it.second }, booksById)
        val previousProgress = progressTotals(previousLogs.map { it.second }, booksById)
        // The arguments are positional, with the current value before the previous one for each
        // measure, so their order must match the constructor.
        val comparison = PeriodComparisonStats(
            totalPagesRead,
            previousPagesRead,
            totalReadingMinutes,
            previousReadingMinutes,
            totalSessions,
            previousSessions,
            activeDays,
            previousActiveDays,
            completedBooks,
            completedBooksPrevious,
            progress,
            previousProgress
        )
        // Per-day averages divide by the full range length, idle days included. Per-active-day and
        // per-session averages use their own counts and fall back to 0 when the count is 0.
        // Example: 140 pages over 7 days with 4 active days gives 20 per day and 35 per active
        // day.
        return PeriodStats(
            rangeDays = rangeDays,
            completedBooks = completedBooks,
            pagesRead = totalPagesRead,
            readingMinutes = totalReadingMinutes,
            activeDays = activeDays,
            sessions = totalSessions,
            averagePagesPerDay = if (rangeDays == 0) 0f else totalPagesRead.toFloat() / rangeDays,
            averageMinutesPerDay = if (rangeDays == 0) 0f else totalReadingMinutes.toFloat() / rangeDays,
            averagePagesPerActiveDay = if (activeDays == 0) 0f else totalPagesRead.toFloat() / activeDays,
            averageMinutesPerActiveDay = if (activeDays == 0) 0f else totalReadingMinutes.toFloat() / activeDays,
            averageMinutesPerSession = if (totalSessions == 0) 0f else totalReadingMinutes.toFloat() / totalSessions,
            bestDay = bestDay,
            bestWeek = bestWeek,
            topBook = topBook,
            comparison = comparison,
            dailyActivity = dailyActivity,
            progress = progress
        )
    }

    /**
     * Scores the reader from 0 to 100 on six dimensions taken from the period, then averages them.
     * Returns EMPTY when the period has no sessions, pages or minutes. The log window is rebuilt
     * from period.rangeDays and today, so it covers the same days only if today matches the one
     * used for the period.
     */
    private fun buildReaderProfileStats(
        period: PeriodStats,
        booksById: Map<Int, Book>,
        activeLogs: List<ReadingLog>,
        today: LocalDate,
        zone: ZoneId
    ): ReaderProfileStats {
        if (period.sessions <= 0 && period.pagesRead <= 0 && period.readingMinutes <= 0) {
            return ReaderProfileStats.EMPTY
        }

        // Maps a 0..1 ratio to a 0..100 score.
        fun Float.score(): Int = (coerceIn(0f, 1f) * 100f).roundToInt()

        val safeRangeDays = period.rangeDays.coerceAtLeast(1)
        val periodStart = today.minusDays((safeRangeDays - 1).toLong())
        val periodLogs = activeLogs.filter { log ->
            val value = localDate(log.date, zone)
            value in periodStart..today
        }

        // Regularity is the share of days with activity: 5 active days out of 7 gives 71.
        val consistencyScore = (
            period.activeDays.toFloat() / safeRangeDays.toFloat()
            ).score()

        // The page target is 18 per day with a floor of 120, so 7 days gives 126 and 3 days gives
        // 120. Pages weigh three quarters and completed books, capped at three, one quarter.
        // Example: 63 of 126 pages and 1 book give 0.375 + 0.083 = 0.458, which scores 46.
        val targetPages = (safeRangeDays * 18f).coerceAtLeast(120f)
        val volumeScore = (
            (period.pagesRead / targetPages).coerceIn(0f, 1f) * 0.75f +
                (period.completedBooks / 3f).coerceIn(0f, 1f) * 0.25f
            ).score()

        // Session depth is full at 45 minutes per session: an average of 30 minutes gives 67.
        val depthScore =
            (period.averageMinutesPerSession / 45f)
                .score()

        // Counts the distinct non-blank genres, and below the authors, across the period's logs.
        // splitMultiValue has already removed duplicates that differ only in case within one book.
        val genreDiversityRaw = periodLogs
            .flatMap { splitMultiValue(booksById[it.bookId]?.genre) }
            .filter { it.isNotBlank() }
            .distinct()
            .size

        val authorDiversityRaw = periodLogs
            .flatMap { splitMultiValue(booksById[it.bookId]?.author) }
            .filter { it.isNotBlank() }
            .distinct()
            .size

        // Logs whose book is unknown are skipped, and mapNotNull also drops logs whose format does
        // not parse, so only known formats count.
        val formatFlexibilityRaw = periodLogs
            .mapNotNull { log -> booksById[log.bookId]?.let { formatFor(log, it) } }
            .distinct()
            .size

        // Scores reach 100 at 6 genres, 8 authors or 3 formats. For example, 4 genres score 67 and
        // 2 formats score 67.
        val genreDiversityScore = (genreDiversityRaw / 6f)
            .score()

        val authorDiversityScore = (authorDiversityRaw / 8f)
            .score()

        val formatFlexibilityScore = (formatFlexibilityRaw / 3f)
            .score()

        // buildMap keeps insertion order, which settles ties below: maxByOrNull and minByOrNull
        // return the first entry with the extreme value, so REGULARITY wins any tie.
        val dimensions = buildMap {
            put(ReaderProfileDimension.REGULARITY, consistencyScore)
            put(ReaderProfileDimension.VOLUME, volumeScore)
            put(ReaderProfileDimension.SESSION_DEPTH, depthScore)
            put(ReaderProfileDimension.GENRE_DIVERSITY, genreDiversityScore)
            put(ReaderProfileDimension.AUTHOR_DIVERSITY, authorDiversityScore)
            put(ReaderProfileDimension.FORMAT_FLEXIBILITY, formatFlexibilityScore)
        }
        // The overall score is the unweighted mean of the six scores. For example, 71, 46, 67, 67,
        // 50 and 67 average 61.33, which gives 61.
        val weightedOverall = dimensions.values.average().roundToInt().coerceIn(0, 100)

        // isRelevant is true with at least three sessions or two active days, so a period with
        // less activity still gets scores but is flagged.
        return ReaderProfileStats(
            consistencyScore = consistencyScore,
            volumeScore = volumeScore,
            depthScore = depthScore,
            genreDiversityScore = genreDiversityScore,
            authorDiversityScore = authorDiversityScore,
            formatFlexibilityScore = formatFlexibilityScore,
            overallScore = weightedOverall,
            strongestDimension = dimensions.maxByOrNull { it.value }?.key,
            focusDimension = dimensions.minByOrNull { it.value }?.key,
            isRelevant = period.sessions >= 3 || period.activeDays >= 2
        )
    }

    /**
     * Groups books by trimmed series name, case-sensitively, and sums the active logs of each
     * series' books. Returns an empty list when no book has a series. Rows sort by pages, then
     * minutes, descending.
     */
    private fun buildSeriesStats(
        books: List<Book>,
        activeLogs: List<ReadingLog>
    ): List<SeriesStats> {
        val seriesGroups = books
            .filter { !it.series.isNullOrBlank() }
            .groupBy { it.series!!.trim() }
        if (seriesGroups.isEmpty()) return emptyList()

        val logsByBookId = activeLogs.groupBy { it.bookId }
        return seriesGroups.map { (seriesName, seriesBooks) ->
            val bookLogs = seriesBooks.flatMap { book -> logsByBookId[book.id].orEmpty() }
            // nextUnreadNumber skips any number held by a completed book, even when a book that is
            // not completed shares that number. It is null when every numbered book is completed
            // or no book has a number.
            val completedSeriesNumbers = seriesBooks
                .filter { it.status == "COMPLETED" }
                .mapNotNull { it.seriesNumber }
                .toSet()
            // Lowest series number that has not been completed yet.
            val nextUnreadNumber = seriesBooks
                .mapNotNull { it.seriesNumber }
                .filter { it !in completedSeriesNumbers }
                .minOrNull()
            SeriesStats(
                series = seriesName,
                totalBooks = seriesBooks.size,
                completedBooks = seriesBooks.count { it.status == "COMPLETED" },
                sessions = bookLogs.size,
                pagesRead = bookLogs.sumOf { it.pagesRead.coerceAtLeast(0) },
                readingMinutes = minutesFromSeconds(bookLogs.sumOf { it.durationSeconds.coerceAtLeast(0L) }),
                nextUnreadNumber = nextUnreadNumber
            )
        }.sortedWith(
            compareByDescending<SeriesStats> { it.pagesRead }
                .thenByDescending { it.readingMinutes }
        )
    }

    /**
     * The log's own format takes priority over the book's type; the result is null when neither
     * parses.
     */
    private fun formatFor(log: ReadingLog?, book: Book?): BookFormat? =
        BookFormat.from(log?.bookFormat) ?: BookFormat.from(book?.bookType)

    /**
     * A log counts as activity with positive pages, a positive duration or a positive progress
     * delta. All other logs are left out of every statistic except data quality.
     */
    private fun hasActivity(log: ReadingLog): Boolean =
        log.pagesRead > 0 || log.durationSeconds > 0L || progressDelta(log) > 0.0

    /**
     * Converts epoch milliseconds to the calendar day in the given zone.
     */
    private fun localDate(epochMillis: Long, zone: ZoneId): LocalDate =
        Instant.ofEpochMilli(epochMillis).atZone(zone).toLocalDate()

    /**
     * Clamps to zero and then truncates, so 119 seconds give 1 minute and negative input gives 0.
     */
    private fun minutesFromSeconds(seconds: Long): Int =
        (seconds.coerceAtLeast(0L) / 60L).toInt()

    /**
     * Trims, lower-cases and drops any region part after a hyphen or underscore, so 'en-US' and '
     * EN_gb ' both become 'en'. Blank input, or a value that starts with a separator such as '-x',
     * gives null.
     */
    private fun normalizedLanguageCode(raw: String?): String? =
        raw?.trim()
            ?.lowercase(Locale.ROOT)
            ?.takeIf { it.isNotBlank() }
            ?.substringBefore('-')
            ?.substringBefore('_')
            ?.takeIf { it.isNotBlank() }

    /**
     * Returns 0 when either endpoint is missing and is never negative, so a log whose progress
     * went backwards counts as no progress.
     */
    private fun progressDelta(log: ReadingLog): Double {
        val start = log.startProgressValue ?: return 0.0
        val end = log.endProgressValue ?: return 0.0
        return (end - start).coerceAtLeast(0.0)
    }

    /**
     * Sums canonical progress deltas by kind, passing the book's type to
     * ReadingProgressCanonical.delta. Logs for which delta returns null, or whose kind is UNKNOWN,
     * add nothing. Pages are rounded per log, while audio minutes are summed as fractions and
     * rounded once, so two logs of 0.4 minutes give 1, not 0.
     */
    private fun progressTotals(logs: List<ReadingLog>, booksById: Map<Int, Book>): ReadingProgressTotals {
        var pages = 0
        var percent = 0.0
        var audioMinutes = 0.0
        for (log in logs) {
            val delta = ReadingProgressCanonical.delta(log, booksById[log.bookId]?.bookType) ?: continue
            when (delta.kind) {
                ReadingProgressKind.PAGE -> pages += delta.value.roundToInt().coerceAtLeast(0)
                ReadingProgressKind.PERCENT -> percent += delta.value.coerceAtLeast(0.0)
                ReadingProgressKind.AUDIO_MINUTE -> audioMinutes += delta.value.coerceAtLeast(0.0)
                ReadingProgressKind.UNKNOWN -> Unit
            }
        }
        return ReadingProgressTotals(pages, percent, audioMinutes.roundToInt().coerceAtLeast(0))
    }

    /**
     * Maps an export period to an inclusive date range whose start is never after its end. Month
     * and quarter numbers are clamped, so month 13 acts as December and quarter 0 as the first
     * quarter.
     */
    private fun resolveExportRange(
        books: List<Book>,
        activeLogs: List<ReadingLog>,
        period: StatisticsExportPeriod,
        today: LocalDate,
        zone: ZoneId
    ): StatisticsExportDateRange {
        return when (period) {
            is StatisticsExportPeriod.Month -> {
                val start = LocalDate.of(period.year, period.month.coerceIn(1, 12), 1)
                StatisticsExportDateRange(start, start.withDayOfMonth(start.lengthOfMonth()))
            }
            is StatisticsExportPeriod.Quarter -> {
                // Quarter 3 gives start month (3 - 1) * 3 + 1 = 7, so the range runs from July 1
                // to the last day of September.
                val startMonth = (period.quarter.coerceIn(1, 4) - 1) * 3 + 1
                val start = LocalDate.of(period.year, startMonth, 1)
                val lastMonth = start.plusMonths(2)
                StatisticsExportDateRange(start, lastMonth.withDayOfMonth(lastMonth.lengthOfMonth()))
            }
            is StatisticsExportPeriod.Year ->
                StatisticsExportDateRange(LocalDate.of(period.year, 1, 1), LocalDate.of(period.year, 12, 31))
            StatisticsExportPeriod.AllTime -> {
                // Starts at the earliest reading session or exact completion date, whichever is first.
                val firstLogDate = activeLogs.minOfOrNull { localDate(it.date, zone) }
                val firstFinishDate = books.asSequence()
                    .filter { it.status == "COMPLETED" }
                    .filter { CompletionDatePrecision.from(it.completionDatePrecision) == CompletionDatePrecision.EXACT }
                    .mapNotNull { it.finishDate }
                    .map { localDate(it, zone) }
                    .minOrNull()
                val start = listOfNotNull(firstLogDate, firstFinishDate).minOrNull() ?: today
                // coerceAtLeast keeps the end no earlier than the start when the earliest date is
                // after today; with no dates at all, the range is just today.
                StatisticsExportDateRange(start, today.coerceAtLeast(start))
            }
            is StatisticsExportPeriod.Custom ->
                StatisticsExportDateRange(minOf(period.from, period.to), period.from.coerceAtLeast(period.to))
        }
    }

    /**
     * Splits on comma, semicolon, slash and pipe, trims, drops blanks and keeps the first spelling
     * of each case-insensitive duplicate: 'Fantasy; fantasy / Sci-Fi' gives Fantasy and Sci-Fi.
     * Null gives an empty list.
     */
    private fun splitMultiValue(raw: String?): List<String> =
        raw?.split(',', ';', '/', '|')
            ?.map { it.trim() }
            ?.filter { it.isNotBlank() }
            ?.distinctBy { it.lowercase(Locale.ROOT) }
            ?: emptyList()

    /**
     * When ReadingTimePolicy reports the session time as unspecified, the slot is UNKNOWN and
     * nothing else is checked. Otherwise a recognised label in sessionTimeOfDay, in English or one
     * of the other listed spellings, decides. Failing that, the hour of the log timestamp in the
     * zone decides.
     */
    private fun timeSlotFor(log: ReadingLog, zone: ZoneId): ReadingTimeSlot {
        if (ReadingTimePolicy.isClockTimeUnspecified(log.sessionTimeOfDay)) {
            return ReadingTimeSlot.UNKNOWN
        }
        // Matching happens after trimming and lower-casing, so ' Evening ' maps to EVENING.
        when (log.sessionTimeOfDay?.trim()?.lowercase(Locale.ROOT)) {
            "morning", "ранок", "зранку" -> return ReadingTimeSlot.MORNING
            "afternoon", "день", "вдень" -> return ReadingTimeSlot.AFTERNOON
            "evening", "вечір", "ввечері", "увечері" -> return ReadingTimeSlot.EVENING
            "night", "ніч", "вночі" -> return ReadingTimeSlot.NIGHT
        }
        // Fall back to the hour at which the session was logged.
        return when (Instant.ofEpochMilli(log.date).atZone(zone).hour) {
            in 5..11 -> ReadingTimeSlot.MORNING
            in 12..16 -> ReadingTimeSlot.AFTERNOON
            in 17..22 -> ReadingTimeSlot.EVENING
            in 0..4, 23 -> ReadingTimeSlot.NIGHT
            else -> ReadingTimeSlot.UNKNOWN
        }
    }
}
