/*
 * Builds a one-month reading summary snapshot from all books and reading logs. It keeps the logs
 * that fall within the calendar month in the given zone and show real activity. Those logs decide
 * whether the page and minute totals can be reported. Books are picked by their completion date
 * and enriched with per-book totals from a month-scoped export snapshot of StatisticsDataLayer2.
 * That same snapshot also supplies the activity totals, daily activity for the streak, and the top
 * genre, author and format lists. Each metric is wrapped in a ReadingSummaryMetric paired with an
 * availability level, and the period's lifecycle is resolved against today.
 */
package com.zalnelor.fireflybookdiary.data.summary

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.hasExactCompletionDate
import com.zalnelor.fireflybookdiary.data.stats.AuthorStats
import com.zalnelor.fireflybookdiary.data.stats.GenreStats
import com.zalnelor.fireflybookdiary.data.stats.StatisticsDataLayer2
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportPeriod
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale

object MonthlyReadingSummaryEngine {
    /**
     * The today, zone and generatedAtEpochMillis defaults read the system clock and zone, so fixed
     * values must be passed for repeatable results.
     */
    fun build(
        books: List<Book>,
        logs: List<ReadingLog>,
        period: ReadingSummaryPeriod.Month,
        today: LocalDate = LocalDate.now(),
        zone: ZoneId = ZoneId.systemDefault(),
        generatedAtEpochMillis: Long = System.currentTimeMillis()
    ): ReadingSummarySnapshot {
        // Both bounds are inclusive through the !isBefore/!isAfter checks below, so a 30-day month
        // covers days 1 through 30 in the given zone.
        val yearMonth = period.asYearMonth()
        val start = yearMonth.atDay(1)
        val end = yearMonth.atEndOfMonth()

        // Log timestamps are converted to local dates in the given zone, so a log near midnight
        // can fall in a different month under another zone.
        val monthLogs = logs.filter { log ->
            val date = Instant.ofEpochMilli(log.date).atZone(zone).toLocalDate()
            !date.isBefore(start) && !date.isAfter(end) && log.hasSummaryActivity()
        }

        val finishedBooks = books.filter { book ->
            book.isFinishedInRange(zone, start, end)
        }

        // The full unfiltered lists are passed here, and the month scoping is left to the
        // StatisticsExportPeriod.Month argument.
        val exportSnapshot = StatisticsDataLayer2.buildExportSnapshot(
            books = books,
            logs = logs,
            period = StatisticsExportPeriod.Month(period.year, period.month),
            today = today,
            zone = zone
        )
        // A finished book with no entry in the export snapshot falls back to 0 pages and 0
        // minutes.
        val statsByBookId = exportSnapshot.books.associateBy { it.bookId }
        val highlightedBooks = finishedBooks.map { book ->
            val stats = statsByBookId[book.id]
            // A rating of 0 or below becomes null, so unrated books stay out of the average and
            // the book-of-period choice.
            ReadingSummaryBook(
                bookId = book.id,
                title = book.title,
                author = book.author,
                rating = book.rating.takeIf { it > 0 }?.toFloat(),
                coverUrl = book.coverUrl,
                localCoverPath = book.localCoverPath,
                completedAtEpochMillis = book.finishDate,
                pagesRead = stats?.pagesRead ?: 0,
                readingMinutes = stats?.readingMinutes ?: 0
            )
        }.sortedWith(
            compareByDescending<ReadingSummaryBook> { it.completedAtEpochMillis ?: 0L }
                .thenBy { it.title.lowercase(Locale.ROOT) }
        )

        // With ratings 4, 5 and 0, the 0 is already null, so the average is 4.5. With no rated
        // books the average is null.
        val ratedBooks = highlightedBooks.filter { it.rating != null }
        val averageRating = ratedBooks
            .mapNotNull { it.rating }
            .takeIf { it.isNotEmpty() }
            ?.average()
            ?.toFloat()

        // Unrated books rank as -1 and so lose to any rated book. Ties are broken by minutes, then
        // pages, then the later completion time.
        val topRatedBook = highlightedBooks.maxWithOrNull(
            compareBy<ReadingSummaryBook> { it.rating ?: -1f }
                .thenBy { it.readingMinutes }
                .thenBy { it.pagesRead }
                .thenBy { it.completedAtEpochMillis ?: 0L }
        )

        // Availability comes from this month's active logs. For example, if 2 of 4 logs record
        // pages, pages are PARTIAL.
        val pagesAvailability = metricAvailability(monthLogs) { it.pagesRead > 0 }
        val durationAvailability = metricAvailability(monthLogs) { it.durationSeconds > 0L }
        val bestStreak = calculateBestStreak(exportSnapshot.summary.dailyActivity.map { it.date to it.sessions })
        // Only today is used as the reference for the lifecycle, not the zone.
        val lifecycle = ReadingSummaryPeriodPolicy.lifecycle(period = period, reference = today)

        return ReadingSummarySnapshot(
            period = period,
            lifecycle = lifecycle,
            completedBooks = availableMetric(highlightedBooks.size),
            pagesRead = ReadingSummaryMetric(
                value = exportSnapshot.summary.pagesRead.takeIf {
                    // Under PARTIAL the snapshot total is kept as is, and only UNAVAILABLE hides
                    // the value.
                    pagesAvailability != ReadingSummaryDataAvailability.UNAVAILABLE
                },
                availability = pagesAvailability
            ),
            readingMinutes = ReadingSummaryMetric(
                value = exportSnapshot.summary.readingMinutes.takeIf {
                    durationAvailability != ReadingSummaryDataAvailability.UNAVAILABLE
                },
                availability = durationAvailability
            ),
            activeDays = availableMetric(exportSnapshot.summary.activeDays),
            sessions = availableMetric(exportSnapshot.summary.sessions),
            averageRating = ReadingSummaryMetric(
                value = averageRating,
                availability = if (averageRating != null) {
                    ReadingSummaryDataAvailability.AVAILABLE
                } else {
                    ReadingSummaryDataAvailability.UNAVAILABLE
                }
            ),
            bestStreakDays = if (bestStreak > 0) availableMetric(bestStreak) else ReadingSummaryMetric<Int>(),
            completedBookItems = highlightedBooks,
            bookOfPeriod = topRatedBook?.takeIf { it.rating != null },
            topGenres = exportSnapshot.genres.take(3).map { it.toSummaryHighlight() },
            topAuthors = exportSnapshot.authors.take(3).map { it.toSummaryHighlight() },
            topFormats = exportSnapshot.formats.take(3).mapNotNull { stats ->
                stats.format?.let { format ->
                    ReadingSummaryNamedHighlight(name = format.name, booksCount = stats.booksCount)
                }
            },
            generatedAtEpochMillis = generatedAtEpochMillis
        )
    }

    /**
     * If finishDate is null after the hasExactCompletionDate check, checkNotNull throws an
     * IllegalStateException.
     */
    private fun Book.isFinishedInRange(
        zone: ZoneId,
        start: LocalDate,
        end: LocalDate
    ): Boolean {
        if (!hasExactCompletionDate()) return false
        val finishDate = Instant.ofEpochMilli(checkNotNull(this.finishDate)).atZone(zone).toLocalDate()
        return !finishDate.isBefore(start) && !finishDate.isAfter(end)
    }

    /**
     * Duplicate dates and days with zero sessions are dropped, and the rest are sorted, so input
     * order does not matter.
     */
    private fun calculateBestStreak(days: List<Pair<LocalDate, Int>>): Int {
        val activeDates = days
            .asSequence()
            .filter { (_, sessions) -> sessions > 0 }
            .map { (date) -> date }
            .distinct()
            .sorted()
            .toList()

        if (activeDates.isEmpty()) return 0

        var best = 1
        var current = 1

        // A run grows only when a date is exactly one day after the previous one. For example,
        // days 1, 2, 3, 5 and 6 give runs of 1, 2, 3, 1 and 2, so the best streak is 3.
        activeDates.indices.drop(1).forEach { index ->
            current = if (activeDates[index - 1].plusDays(1) == activeDates[index]) {
                current + 1
            } else {
                1
            }
            if (current > best) {
                best = current
            }
        }

        return best
    }

    /**
     * A log counts if it has pages, duration, or forward progress.
     */
    private fun ReadingLog.hasSummaryActivity(): Boolean {
        if (pagesRead > 0 || durationSeconds > 0L) return true
        // A missing progress value counts as 0.0, so start null with end 0.15 counts as progress,
        // while equal or falling values do not.
        val endProgress = endProgressValue ?: 0.0
        val startProgress = startProgressValue ?: 0.0
        return endProgress - startProgress > 0.0
    }

    private fun metricAvailability(
        scopedLogs: List<ReadingLog>,
        hasRecordedValue: (ReadingLog) -> Boolean
    ): ReadingSummaryDataAvailability {
        // The empty check makes an empty month UNAVAILABLE rather than falling through to the size
        // comparison, where 0 == 0 would give AVAILABLE.
        if (scopedLogs.isEmpty()) return ReadingSummaryDataAvailability.UNAVAILABLE
        val measuredCount = scopedLogs.count(hasRecordedValue)
        return when {
            measuredCount == 0 -> ReadingSummaryDataAvailability.UNAVAILABLE
            measuredCount == scopedLogs.size -> ReadingSummaryDataAvailability.AVAILABLE
            else -> ReadingSummaryDataAvailability.PARTIAL
        }
    }

    /**
     * This is used for counts that are always reported, even when the value is 0.
     */
    private fun <T : Number> availableMetric(value: T): ReadingSummaryMetric<T> =
        ReadingSummaryMetric(value = value, availability = ReadingSummaryDataAvailability.AVAILABLE)

    private fun GenreStats.toSummaryHighlight(): ReadingSummaryNamedHighlight =
        ReadingSummaryNamedHighlight(name = genre, booksCount = booksRead)

    private fun AuthorStats.toSummaryHighlight(): ReadingSummaryNamedHighlight =
        ReadingSummaryNamedHighlight(name = author, booksCount = booksRead)
}
