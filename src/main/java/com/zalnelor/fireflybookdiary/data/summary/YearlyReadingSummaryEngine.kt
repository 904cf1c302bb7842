/*
 * Turns a list of books and reading logs into a summary snapshot for one calendar year. build
 * keeps the logs dated in that year that show real activity, and the books finished in that year.
 * It passes all books and logs to StatisticsDataLayer2.buildExportSnapshot for the year totals,
 * daily activity and genre, author and format rankings. It then joins these with the local lists:
 * finished books get per-book stats, and the kept logs decide how available the page and duration
 * metrics are. The object keeps no state, and every date conversion uses the given zone.
 */
package com.zalnelor.fireflybookdiary.data.summary

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.hasExactCompletionDate
import com.zalnelor.fireflybookdiary.data.stats.StatisticsDataLayer2
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportPeriod
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.util.Locale

object YearlyReadingSummaryEngine {

    fun build(
        books: List<Book>,
        logs: List<ReadingLog>,
        period: ReadingSummaryPeriod.Year,
        today: LocalDate = LocalDate.now(),
        zone: ZoneId = ZoneId.systemDefault(),
        generatedAtEpochMillis: Long = System.currentTimeMillis()
    ): ReadingSummarySnapshot {
        val startDate = LocalDate.of(period.year, 1, 1)
        val endDate = LocalDate.of(period.year, 12, 31)
        // A log is kept only if its timestamp converts to a date from January 1 to December 31
        // inclusive and it records some activity. These logs feed only metric availability and
        // active months, while the export snapshot gets the full list.
        val scopedLogs = logs.mapNotNull { log ->
            val logDate = log.date.toLocalDate(zone) ?: return@mapNotNull null
            log.takeIf {
                !logDate.isBefore(startDate) &&
                    !logDate.isAfter(endDate) &&
                    it.hasSummaryActivity()
            }
        }
        // A book counts as finished only if it has an exact completion date and its finish date
        // falls inside the year.
        val finishedBooks = books
            .asSequence()
            .filter { it.hasExactCompletionDate() }
            .filter { it.isFinishedInRange(zone, startDate, endDate) }
            .toList()

        val snapshot = StatisticsDataLayer2.buildExportSnapshot(
            books = books,
            logs = logs,
            period = StatisticsExportPeriod.Year(period.year),
            today = today,
            zone = zone
        )
        val completedBookSummaries = snapshot.books
        // If a bookId appears more than once, associateBy keeps the last entry; books with no
        // entry report 0 pages and 0 minutes.
        val completedBookStatsById = completedBookSummaries.associateBy { it.bookId }
        val topBooks = finishedBooks
            .map { book ->
                val stats = completedBookStatsById[book.id]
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
            }
            .sortedWith(
                compareByDescending<ReadingSummaryBook> { it.completedAtEpochMillis ?: 0L }
                    .thenBy { it.title.lowercase(Locale.ROOT) }
            )
        val ratedBooks = topBooks.filter { it.rating != null }
        // Only rated books are averaged, so ratings 4 and 5 plus one unrated book give 4.5; with
        // no ratings the value is null.
        val averageRating = ratedBooks.mapNotNull { it.rating }.takeIf { it.isNotEmpty() }?.average()?.toFloat()
        // Highest rating wins, with ties broken by more minutes, then more pages, then later
        // completion. Unrated books rank at -1, and the takeIf drops the result when no book is
        // rated.
        val bestBook = topBooks.maxWithOrNull(
            compareBy<ReadingSummaryBook> { it.rating ?: -1f }
                .thenBy { it.readingMinutes }
                .thenBy { it.pagesRead }
                .thenBy { it.completedAtEpochMillis ?: 0L }
        )?.takeIf { it.rating != null }

        // With 3 scoped logs of which 2 have pages, this gives PARTIAL; all 3 gives AVAILABLE, and
        // none or no logs gives UNAVAILABLE.
        val pagesMetricAvailability = scopedLogs.metricAvailability { it.pagesRead > 0 }
        val durationMetricAvailability = scopedLogs.metricAvailability { it.durationSeconds > 0 }
        val activeLogDates = snapshot.summary.dailyActivity.map { it.date to it.sessions }
        // Months with a kept log or a finish are merged into one set, so glowLevel cannot exceed
        // 12 for a single year.
        val activeMonths = (
            scopedLogs.mapNotNull { it.date.toLocalDate(zone)?.let(YearMonth::from) } +
                finishedBooks.mapNotNull { book ->
                    book.finishDate?.toLocalDate(zone)?.let(YearMonth::from)
                }
            ).toSet()
        val lifecycle = ReadingSummaryPeriodPolicy.lifecycle(period, today)
        return ReadingSummarySnapshot(
            period = period,
            lifecycle = lifecycle,
            completedBooks = availableMetric(topBooks.size),
            pagesRead = ReadingSummaryMetric(
                snapshot.summary.pagesRead.takeUnless { pagesMetricAvailability == ReadingSummaryDataAvailability.UNAVAILABLE },
                pagesMetricAvailability
            ),
            readingMinutes = ReadingSummaryMetric(
                snapshot.summary.readingMinutes.takeUnless { durationMetricAvailability == ReadingSummaryDataAvailability.UNAVAILABLE },
                durationMetricAvailability
            ),
            activeDays = availableMetric(snapshot.summary.activeDays),
            sessions = availableMetric(snapshot.summary.sessions),
            averageRating = ReadingSummaryMetric(
                averageRating,
                if (averageRating != null) ReadingSummaryDataAvailability.AVAILABLE else ReadingSummaryDataAvailability.UNAVAILABLE
            ),
            bestStreakDays = calculateBestStreak(activeLogDates).takeIf { it > 0 }?.let(::availableMetric)
                ?: ReadingSummaryMetric(),
            completedBookItems = topBooks,
            bookOfPeriod = bestBook,
            topGenres = snapshot.genres.take(3).map { ReadingSummaryNamedHighlight(it.genre, it.booksRead) },
            topAuthors = snapshot.authors.take(3).map { ReadingSummaryNamedHighlight(it.author, it.booksRead) },
            topFormats = snapshot.formats.take(3).mapNotNull { stats ->
                stats.format?.name?.let { ReadingSummaryNamedHighlight(it, stats.booksCount) }
            },
            fireflies = availableMetric(topBooks.size),
            glowLevel = availableMetric(activeMonths.size.coerceIn(0, 12)),
            generatedAtEpochMillis = generatedAtEpochMillis
        )
    }

    private fun ReadingLog.hasSummaryActivity(): Boolean {
        // A missing progress value counts as 0, so start 10 and end 25 give a delta of 15.
        val progressDelta = (endProgressValue ?: 0.0) - (startProgressValue ?: 0.0)
        return pagesRead > 0 || durationSeconds > 0 || progressDelta > 0.0
    }

    private fun List<ReadingLog>.metricAvailability(
        hasRecordedValue: (ReadingLog) -> Boolean
    ): ReadingSummaryDataAvailability {
        if (isEmpty()) return ReadingSummaryDataAvailability.UNAVAILABLE
        val recordedCount = count(hasRecordedValue)
        return when (recordedCount) {
            0 -> ReadingSummaryDataAvailability.UNAVAILABLE
            // This branch matches when every log has a value, because recordedCount equals the
            // list size.
            size -> ReadingSummaryDataAvailability.AVAILABLE
            else -> ReadingSummaryDataAvailability.PARTIAL
        }
    }

    private fun Book.isFinishedInRange(zone: ZoneId, startDate: LocalDate, endDate: LocalDate): Boolean {
        // A missing or unconvertible finish date yields false.
        return finishDate
            ?.toLocalDate(zone)
            ?.let { date -> !date.isBefore(startDate) && !date.isAfter(endDate) } == true
    }

    // Longest run of consecutive calendar days that have at least one session.
    private fun calculateBestStreak(days: List<Pair<LocalDate, Int>>): Int {
        val sortedDays = days
            .asSequence()
            .filter { (_, sessions) -> sessions > 0 }
            .map { (date, _) -> date }
            .toList()
            .sorted()
        if (sortedDays.isEmpty()) return 0
        var best = 1
        var current = 1
        for (index in 1 until sortedDays.size) {
            // Dates 1, 2, 3 and 5 give a best streak of 3. A repeated date resets the run to 1,
            // because it is not the day after the one before it.
            current = if (sortedDays[index - 1].plusDays(1) == sortedDays[index]) current + 1 else 1
            if (current > best) best = current
        }
        return best
    }

    private fun <T : Number> availableMetric(value: T): ReadingSummaryMetric<T> =
        ReadingSummaryMetric(value, ReadingSummaryDataAvailability.AVAILABLE)

    private fun Long.toLocalDate(zone: ZoneId): LocalDate? =
        runCatching { Instant.ofEpochMilli(this).atZone(zone).toLocalDate() }.getOrNull()
}
