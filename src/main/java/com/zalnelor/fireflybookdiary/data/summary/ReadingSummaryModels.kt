/*
 * Value types for reading summaries: a period that is either a month or a year, with each kind
 * passing its year to requireValidYear when built; lifecycle, data-availability and prompt-outcome
 * states; per-book entries; and named highlight counts. ReadingSummarySnapshot gathers these into
 * one full summary and wraps each figure in ReadingSummaryMetric. MonthlySummaryArchiveItem is a
 * lighter row per month that keeps only some of its figures wrapped.
 */
package com.zalnelor.fireflybookdiary.data.summary

import java.time.YearMonth

// Models of the monthly and yearly summary engines and the monthly archive.

sealed class ReadingSummaryPeriod {
    abstract val year: Int

    /**
     * Only the year is checked at construction; month is not validated until asYearMonth passes it
     * to YearMonth.of.
     */
    data class Month(override val year: Int, val month: Int) : ReadingSummaryPeriod() {
        init {
            requireValidYear(year)
        }

        /**
         * YearMonth.of throws DateTimeException for a month outside 1..12, so a Month built with
         * month 13 can exist but fails here.
         */
        fun asYearMonth(): YearMonth = YearMonth.of(year, month)
    }

    data class Year(override val year: Int) : ReadingSummaryPeriod() {
        init {
            requireValidYear(year)
        }
    }
}

enum class ReadingSummaryLifecycle { IN_PROGRESS, PREVIEW, FINAL }

enum class ReadingSummaryDataAvailability { AVAILABLE, PARTIAL, UNAVAILABLE }

enum class ReadingSummaryPromptResult { OPENED, DISMISSED }

data class ReadingSummaryNamedHighlight(val name: String, val booksCount: Int)

/**
 * rating, both cover fields and completedAtEpochMillis are nullable, while pagesRead and
 * readingMinutes are always present.
 */
data class ReadingSummaryBook(
    val bookId: Int,
    val title: String,
    val author: String,
    val rating: Float?,
    val coverUrl: String?,
    val localCoverPath: String?,
    val completedAtEpochMillis: Long?,
    val pagesRead: Int,
    val readingMinutes: Int
)

/**
 * One summary for a month or a year. [fireflies] (books finished) and [glowLevel] (active
 * months) are filled by the yearly engine only.
 */
data class ReadingSummarySnapshot(
    val period: ReadingSummaryPeriod,
    val lifecycle: ReadingSummaryLifecycle,
    val completedBooks: ReadingSummaryMetric<Int>,
    val pagesRead: ReadingSummaryMetric<Int>,
    val readingMinutes: ReadingSummaryMetric<Int>,
    val activeDays: ReadingSummaryMetric<Int>,
    val sessions: ReadingSummaryMetric<Int>,
    val averageRating: ReadingSummaryMetric<Float>,
    val bestStreakDays: ReadingSummaryMetric<Int>,
    val completedBookItems: List<ReadingSummaryBook>,
    val bookOfPeriod: ReadingSummaryBook?,
    val topGenres: List<ReadingSummaryNamedHighlight>,
    val topAuthors: List<ReadingSummaryNamedHighlight>,
    val topFormats: List<ReadingSummaryNamedHighlight>,
    val fireflies: ReadingSummaryMetric<Int> = ReadingSummaryMetric(),
    val glowLevel: ReadingSummaryMetric<Int> = ReadingSummaryMetric(),
    val generatedAtEpochMillis: Long
)

/**
 * completedBooks, activeDays and readingSessions are plain Ints here, while pagesRead and
 * readingMinutes keep the ReadingSummaryMetric wrapper used by the snapshot.
 */
data class MonthlySummaryArchiveItem(
    val period: ReadingSummaryPeriod.Month,
    val lifecycle: ReadingSummaryLifecycle,
    val completedBooks: Int,
    val pagesRead: ReadingSummaryMetric<Int>,
    val readingMinutes: ReadingSummaryMetric<Int>,
    val activeDays: Int,
    val readingSessions: Int
)
