/*
 * Immutable result types that statistics calculations return for reading activity, books,
 * groupings, periods, a year summary and a reader profile, combined in StatisticsSnapshot. Most
 * aggregates carry a ReadingProgressTotals that defaults to EMPTY, so constructors may omit it.
 * Companion EMPTY and DEFAULT values give a zero state that screens can show before any data
 * exists. StatisticsSnapshot.EMPTY is assembled from the other EMPTY values.
 */
package com.zalnelor.fireflybookdiary.data.stats

import com.zalnelor.fireflybookdiary.data.BookFormat
import java.time.DayOfWeek
import java.time.LocalDate

// Result classes of StatisticsDataLayer2 and SafeStatisticsCalculator; field names follow the
// named arguments of their constructor calls there.

data class ReadingProgressTotals(val pages: Int, val percent: Double, val audioMinutes: Int) {
    companion object {
        /**
         * Zero pages, zero percent and zero audio minutes; this is the default for every progress
         * field below.
         */
        val EMPTY = ReadingProgressTotals(0, 0.0, 0)
    }
}

/**
 * Progress defaults to zero while the three counts must be given.
 */
data class DailyActivityStats(
    val date: LocalDate,
    val pagesRead: Int,
    val readingMinutes: Int,
    val sessions: Int,
    val progress: ReadingProgressTotals = ReadingProgressTotals.EMPTY
)

data class WeeklyActivityStats(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val pagesRead: Int,
    val readingMinutes: Int,
    val sessions: Int,
    val activeDays: Int
)

data class MonthlyActivityStats(
    val month: Int,
    val completedBooks: Int,
    val pagesRead: Int,
    val readingMinutes: Int,
    val sessions: Int,
    val progress: ReadingProgressTotals = ReadingProgressTotals.EMPTY
)

/**
 * Same fields as WeekdayStats but in a different positional order, so positional constructor calls
 * cannot be swapped between the two.
 */
data class WeekdayActivityStats(val dayOfWeek: DayOfWeek, val pagesRead: Int, val readingMinutes: Int, val sessions: Int)

data class WeekdayStats(val dayOfWeek: DayOfWeek, val sessions: Int, val pagesRead: Int, val readingMinutes: Int)

/**
 * UNKNOWN is a slot of its own, alongside the four parts of the day.
 */
enum class ReadingTimeSlot { UNKNOWN, MORNING, AFTERNOON, EVENING, NIGHT }

data class TimeOfDayStats(val slot: ReadingTimeSlot, val sessions: Int, val readingMinutes: Int)

/**
 * The three highlights are nullable and are null in EMPTY, where every number is also zero.
 */
data class HabitStats(
    val currentDays: Int,
    val bestDays: Int,
    val averageSessionMinutes: Float,
    val bestWeekday: WeekdayStats?,
    val favoriteTimeOfDay: TimeOfDayStats?,
    val bestDay: DailyActivityStats?
) {
    companion object {
        val EMPTY = HabitStats(0, 0, 0f, null, null, null)
    }
}

/**
 * lastReadDate is a nullable Long rather than a LocalDate. Both cover fields may be null.
 */
data class BookStats(
    val bookId: Int,
    val title: String,
    val author: String,
    val status: String,
    val format: BookFormat?,
    val workId: String?,
    val editionId: String?,
    val coverUrl: String?,
    val localCoverPath: String?,
    val pagesRead: Int,
    val readingMinutes: Int,
    val sessions: Int,
    val lastReadDate: Long?,
    val progress: ReadingProgressTotals = ReadingProgressTotals.EMPTY
)

data class GenreStats(
    val genre: String,
    val booksRead: Int,
    val sessions: Int,
    val pagesRead: Int,
    val readingMinutes: Int,
    val progress: ReadingProgressTotals = ReadingProgressTotals.EMPTY
)

data class AuthorStats(
    val author: String,
    val booksRead: Int,
    val booksCompleted: Int,
    val sessions: Int,
    val pagesRead: Int,
    val readingMinutes: Int,
    val progress: ReadingProgressTotals = ReadingProgressTotals.EMPTY
)

/**
 * A null format is a valid value. audioProgressMinutes is a field of its own, separate from
 * progress.audioMinutes.
 */
data class FormatStats(
    val format: BookFormat?,
    val booksCount: Int,
    val sessions: Int,
    val pagesRead: Int,
    val readingMinutes: Int,
    val audioProgressMinutes: Int,
    val progress: ReadingProgressTotals = ReadingProgressTotals.EMPTY
)

data class LanguageStats(
    val languageCode: String?,
    val booksRead: Int,
    val sessions: Int,
    val pagesRead: Int,
    val readingMinutes: Int
)

/**
 * nextUnreadNumber is nullable.
 */
data class SeriesStats(
    val series: String,
    val totalBooks: Int,
    val completedBooks: Int,
    val sessions: Int,
    val pagesRead: Int,
    val readingMinutes: Int,
    val nextUnreadNumber: Int?
)

/**
 * Every count is an Int. averageRating is a Float, and it is 0f in EMPTY.
 */
data class OverviewStats(
    val completedBooks: Int,
    val totalPagesRead: Int,
    val totalReadingMinutes: Int,
    val activeDays: Int,
    val totalSessions: Int,
    val averageRating: Float,
    val currentStreakDays: Int,
    val bestStreakDays: Int,
    val progress: ReadingProgressTotals = ReadingProgressTotals.EMPTY
) {
    companion object {
        /**
         * Eight positional zeros in field order; progress keeps its default.
         */
        val EMPTY = OverviewStats(0, 0, 0, 0, 0, 0f, 0, 0)
    }
}

data class PeriodBookHighlightStats(
    val bookId: Int,
    val title: String,
    val author: String,
    val pagesRead: Int,
    val readingMinutes: Int,
    val sessions: Int,
    val progress: ReadingProgressTotals = ReadingProgressTotals.EMPTY
)

/**
 * Each current figure is paired with a previous one. Unlike the other types, both progress fields
 * are required and have no default.
 */
data class PeriodComparisonStats(
    val pagesRead: Int,
    val previousPagesRead: Int,
    val readingMinutes: Int,
    val previousReadingMinutes: Int,
    val sessions: Int,
    val previousSessions: Int,
    val activeDays: Int,
    val previousActiveDays: Int,
    val completedBooks: Int,
    val previousCompletedBooks: Int,
    val progress: ReadingProgressTotals,
    val previousProgress: ReadingProgressTotals
)

/**
 * The averages are stored rather than derived, so whoever builds this must keep them consistent
 * with the totals.
 */
data class PeriodStats(
    val rangeDays: Int,
    val completedBooks: Int,
    val pagesRead: Int,
    val readingMinutes: Int,
    val activeDays: Int,
    val sessions: Int,
    val averagePagesPerDay: Float,
    val averageMinutesPerDay: Float,
    val averagePagesPerActiveDay: Float,
    val averageMinutesPerActiveDay: Float,
    val averageMinutesPerSession: Float,
    val bestDay: DailyActivityStats?,
    val bestWeek: WeeklyActivityStats?,
    val topBook: PeriodBookHighlightStats?,
    val comparison: PeriodComparisonStats?,
    val dailyActivity: List<DailyActivityStats>,
    val progress: ReadingProgressTotals = ReadingProgressTotals.EMPTY
) {
    companion object {
        /**
         * Sixteen positional arguments in field order: six Int zeros, five Float zeros, four nulls
         * and an empty dailyActivity list.
         */
        val EMPTY = PeriodStats(0, 0, 0, 0, 0, 0, 0f, 0f, 0f, 0f, 0f, null, null, null, null, emptyList())
    }
}

/**
 * score and tier are plain Ints, and every top pick is nullable.
 */
data class YearCapsuleStats(
    val year: Int,
    val completedBooks: Int,
    val pagesRead: Int,
    val readingMinutes: Int,
    val sessions: Int,
    val activeDays: Int,
    val score: Int,
    val tier: Int,
    val bestMonth: MonthlyActivityStats?,
    val topGenre: GenreStats?,
    val topAuthor: AuthorStats?,
    val topFormat: FormatStats?,
    val topLanguage: LanguageStats?,
    val topBook: BookStats?,
    val bestDay: DailyActivityStats?,
    val progress: ReadingProgressTotals = ReadingProgressTotals.EMPTY
) {
    companion object {
        /**
         * LocalDate.now() is read once, when the companion is first used, so this year stays fixed
         * for the rest of the process.
         */
        val EMPTY = YearCapsuleStats(LocalDate.now().year, 0, 0, 0, 0, 0, 0, 0, null, null, null, null, null, null, null)
    }
}

/**
 * The order matches the order of the score fields in ReaderProfileStats.
 */
enum class ReaderProfileDimension {
    REGULARITY, VOLUME, SESSION_DEPTH, GENRE_DIVERSITY, AUTHOR_DIVERSITY, FORMAT_FLEXIBILITY
}

data class ReaderProfileStats(
    val consistencyScore: Int,
    val volumeScore: Int,
    val depthScore: Int,
    val genreDiversityScore: Int,
    val authorDiversityScore: Int,
    val formatFlexibilityScore: Int,
    val overallScore: Int,
    val strongestDimension: ReaderProfileDimension?,
    val focusDimension: ReaderProfileDimension?,
    val isRelevant: Boolean
) {
    /**
     * REGULARITY reads consistencyScore and SESSION_DEPTH reads depthScore, whose names differ.
     * The when is exhaustive, so a new dimension does not compile until it is mapped here.
     */
    fun scoreFor(dimension: ReaderProfileDimension): Int = when (dimension) {
        ReaderProfileDimension.REGULARITY -> consistencyScore
        ReaderProfileDimension.VOLUME -> volumeScore
        ReaderProfileDimension.SESSION_DEPTH -> depthScore
        ReaderProfileDimension.GENRE_DIVERSITY -> genreDiversityScore
        ReaderProfileDimension.AUTHOR_DIVERSITY -> authorDiversityScore
        ReaderProfileDimension.FORMAT_FLEXIBILITY -> formatFlexibilityScore
    }

    companion object {
        /**
         * isRelevant is false and both dimension picks are null.
         */
        val EMPTY = ReaderProfileStats(0, 0, 0, 0, 0, 0, 0, null, null, false)
    }
}

data class StatisticsDataQuality(
    val totalBooks: Int,
    val totalSessions: Int,
    val activeSessions: Int,
    val sessionsMissingFormat: Int,
    val sessionsMissingWorkId: Int,
    val sessionsMissingEditionId: Int,
    val booksMissingFormat: Int,
    val booksMissingWorkId: Int,
    val completedBooksWithoutReadingLog: Int
) {
    companion object {
        /**
         * Every count is zero.
         */
        val EMPTY = StatisticsDataQuality(0, 0, 0, 0, 0, 0, 0, 0, 0)
    }
}

data class StatisticsSnapshot(
    val overview: OverviewStats,
    val period: PeriodStats,
    val formats: List<FormatStats>,
    val languages: List<LanguageStats>,
    val monthlyActivity: List<MonthlyActivityStats>,
    val weekdayActivity: List<WeekdayActivityStats>,
    val yearCapsule: YearCapsuleStats,
    val readerProfile: ReaderProfileStats,
    val books: List<BookStats>,
    val genres: List<GenreStats>,
    val authors: List<AuthorStats>,
    val series: List<SeriesStats>,
    val habit: HabitStats,
    val dataQuality: StatisticsDataQuality
) {
    companion object {
        /**
         * Built from the other EMPTY values, so it carries the fixed year of
         * YearCapsuleStats.EMPTY.
         */
        val EMPTY = StatisticsSnapshot(
            OverviewStats.EMPTY, PeriodStats.EMPTY, emptyList(), emptyList(), emptyList(), emptyList(),
            YearCapsuleStats.EMPTY, ReaderProfileStats.EMPTY, emptyList(), emptyList(), emptyList(), emptyList(),
            HabitStats.EMPTY, StatisticsDataQuality.EMPTY
        )
    }
}

enum class StatisticsInsightTone { POSITIVE, NEUTRAL, GENTLE, TECHNICAL }

data class StatisticsInsight(val id: String, val tone: StatisticsInsightTone, val title: String, val message: String)

data class StatisticsExportDateRange(val from: LocalDate, val to: LocalDate)

/**
 * Month and Quarter hold plain Int numbers; AllTime carries no dates.
 */
sealed class StatisticsExportPeriod {
    data class Month(val year: Int, val month: Int) : StatisticsExportPeriod()
    data class Quarter(val year: Int, val quarter: Int) : StatisticsExportPeriod()
    data class Year(val year: Int) : StatisticsExportPeriod()
    data class Custom(val from: LocalDate, val to: LocalDate) : StatisticsExportPeriod()
    object AllTime : StatisticsExportPeriod()

    companion object {
        /**
         * The date parameter lets a caller fix the result instead of using the current day.
         */
        fun currentYear(today: LocalDate = LocalDate.now()): StatisticsExportPeriod = Year(today.year)
    }
}

/**
 * Time here is a Long count of seconds, whereas the other daily types use Int minutes.
 */
data class SafeDailyPages(val date: LocalDate, val pages: Int, val seconds: Long)

data class SafePeriodStats(val pages: Int, val minutes: Int, val activeDays: Int)

/**
 * currentDays and bestDays give a streak the same property names that HabitStats uses.
 */
data class SafeReadingStreak(val current: Int, val longest: Int) {
    val currentDays: Int get() = current
    val bestDays: Int get() = longest
}

/**
 * Each style defaults to whatever its enum's fromStorageKey returns for a missing stored key.
 * Premium blocks default to defaultEnabledBlocks.
 */
data class StatisticsVisualizationPreferences(
    val formatStyle: StatisticsFormatVisualization = StatisticsFormatVisualization.fromStorageKey(null),
    val activityStyle: StatisticsActivityVisualization = StatisticsActivityVisualization.fromStorageKey(null),
    val activityMetric: StatisticsActivityMetric = StatisticsActivityMetric.fromStorageKey(null),
    val rankingStyle: StatisticsRankingVisualization = StatisticsRankingVisualization.fromStorageKey(null),
    val tasteChartStyle: StatisticsTasteChartStyle = StatisticsTasteChartStyle.fromStorageKey(null),
    val enabledPremiumBlocks: Set<StatisticsPremiumBlock> = StatisticsPremiumBlock.defaultEnabledBlocks(),
    val showFireflyInsights: Boolean = true
) {
    companion object {
        /**
         * The same as calling the constructor with no arguments.
         */
        val DEFAULT = StatisticsVisualizationPreferences()
    }
}
