/*
 * Turns a statistics snapshot into at most four localized insight cards, each with an id, tone,
 * title and message taken from string resources. build checks the period, favorite time slot, best
 * day, leading format, current streak and data quality in a fixed order, and it adds one card for
 * each rule that fires. It then drops any later card whose id repeats and keeps the first four.
 * The private helpers turn a format, a time slot or a minute count into display text for the
 * messages, and nothing is kept between calls.
 */
package com.zalnelor.fireflybookdiary.data.stats

import android.content.res.Resources
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.BookFormat

object StatisticsInsightsEngine {

    fun build(
        snapshot: StatisticsSnapshot,
        resources: Resources
    ): List<StatisticsInsight> {
        val overview = snapshot.overview
        val period = snapshot.period
        val habit = snapshot.habit
        val insights = mutableListOf<StatisticsInsight>()

        // The period card is exactly one of four: this empty card when pages, minutes and sessions
        // are all zero or below, otherwise one of the three chosen by the when below.
        if (period.pagesRead <= 0 &&
            period.readingMinutes <= 0 &&
            period.sessions <= 0
        ) {
            insights += StatisticsInsight(
                id = "empty_period",
                tone = StatisticsInsightTone.GENTLE,
                title = resources.getString(R.string.release21_insight_empty_title),
                message = resources.getString(R.string.release21_insight_empty_message)
            )
        } else {
            // Share of days in the range that had any activity. A zero or negative range gives 0
            // so the division never runs, which rules out the steady card. For example, 5 active
            // days over 7 gives about 0.71.
            val activeRatio = if (period.rangeDays > 0) {
                period.activeDays.toFloat() / period.rangeDays.toFloat()
            } else {
                0f
            }
            when {
                // Checked first, so a high ratio wins even when sessions are clustered. The 0.71
                // from the example reaches this branch, while 4 of 7 (about 0.57) does not.
                activeRatio >= 0.65f -> {
                    insights += StatisticsInsight(
                        id = "steady_rhythm",
                        tone = StatisticsInsightTone.POSITIVE,
                        title = resources.getString(R.string.release21_insight_steady_title),
                        message = resources.getString(
                            R.string.release21_insight_steady_message,
                            period.activeDays,
                            period.rangeDays
                        )
                    )
                }
                // Reached only below the 0.65 ratio: two or fewer active days holding three or
                // more sessions, for example 4 sessions on 2 days of a 7-day range.
                period.activeDays <= 2 &&
                    period.sessions >= 3 -> {
                    insights += StatisticsInsight(
                        id = "clustered_sessions",
                        tone = StatisticsInsightTone.NEUTRAL,
                        title = resources.getString(R.string.release21_insight_clustered_title),
                        message = resources.getString(R.string.release21_insight_clustered_message)
                    )
                }
                else -> {
                    // Fallback for any other active period, for example 3 sessions over 3 days of
                    // 30. It reports pages, formatted minutes and the range length.
                    insights += StatisticsInsight(
                        id = "gentle_progress",
                        tone = StatisticsInsightTone.GENTLE,
                        title = resources.getString(R.string.release21_insight_progress_title),
                        message = resources.getString(
                            R.string.release21_insight_progress_message,
                            period.pagesRead,
                            formatMinutes(period.readingMinutes, resources),
                            period.rangeDays
                        )
                    )
                }
            }
        }

        // A slot with no sessions is treated like having no favorite time, so no card is added.
        val favoriteTime = habit.favoriteTimeOfDay?.takeIf {
            it.sessions > 0
        }
        if (favoriteTime != null) {
            // The id carries the slot name in lowercase, so a MORNING slot gives
            // favorite_time_morning.
            insights += StatisticsInsight(
                id = "favorite_time_${favoriteTime.slot.name.lowercase()}",
                tone = StatisticsInsightTone.NEUTRAL,
                title = resources.getString(R.string.release21_insight_favorite_time_title),
                message = resources.getString(
                    R.string.release21_insight_favorite_time_message,
                    favoriteTime.slot.toHumanPhrase(resources),
                    favoriteTime.sessions,
                    formatMinutes(favoriteTime.readingMinutes, resources)
                )
            )
        }

        // A best day is kept if it has pages or minutes; sessions alone do not count.
        val bestDay = habit.bestDay?.takeIf {
            it.pagesRead > 0 ||
                it.readingMinutes > 0
        }
        if (bestDay != null) {
            insights += StatisticsInsight(
                id = "best_day_${bestDay.date}",
                tone = StatisticsInsightTone.POSITIVE,
                title = resources.getString(R.string.release21_insight_best_day_title),
                message = resources.getString(
                    R.string.release21_insight_best_day_message,
                    bestDay.pagesRead,
                    formatMinutes(bestDay.readingMinutes, resources)
                )
            )
        }

        // Formats with no pages, minutes or sessions are dropped, and among the rest the winner
        // has the largest sum of pages plus minutes. For example, 120 pages and 30 minutes (150)
        // beats 100 pages and 40 minutes (140). maxByOrNull keeps the first of equal sums and
        // returns null on an empty list, which skips the card.
        val topFormat = snapshot.formats
            .filter {
                it.pagesRead > 0 ||
                    it.readingMinutes > 0 ||
                    it.sessions > 0
            }
            .maxByOrNull { it.pagesRead + it.readingMinutes }
        // A null format gives the id top_format_unknown and the unspecified label.
        if (topFormat != null) {
            insights += StatisticsInsight(
                id = "top_format_${topFormat.format?.name ?: "unknown"}",
                tone = StatisticsInsightTone.NEUTRAL,
                title = resources.getString(R.string.release21_insight_top_format_title),
                message = resources.getString(
                    R.string.release21_insight_top_format_message,
                    topFormat.format.toHumanLabel(resources),
                    topFormat.sessions
                )
            )
        }

        // Only a current streak of three or more days earns a card, and its message pairs that
        // streak with the best streak.
        if (overview.currentStreakDays >= 3) {
            insights += StatisticsInsight(
                id = "streak_${overview.currentStreakDays}",
                tone = StatisticsInsightTone.POSITIVE,
                title = resources.getString(R.string.release21_insight_streak_title),
                message = resources.getString(
                    R.string.release21_insight_streak_message,
                    overview.currentStreakDays,
                    overview.bestStreakDays
                )
            )
        }

        // Added when any completed book lacks a reading log, and the message reports that count.
        if (snapshot.dataQuality.completedBooksWithoutReadingLog > 0) {
            insights += StatisticsInsight(
                id = "legacy_fallback",
                tone = StatisticsInsightTone.TECHNICAL,
                title = resources.getString(R.string.release21_insight_legacy_title),
                message = resources.getString(
                    R.string.release21_insight_legacy_message,
                    snapshot.dataQuality.completedBooksWithoutReadingLog
                )
            )
        }

        // distinctBy keeps the first card for each id, and take(4) keeps the first four in the
        // order they were added. So when every rule fires, the period, favorite time, best day and
        // top format cards fill the four places, and the streak and legacy cards are cut.
        return insights
            .distinctBy { it.id }
            .take(4)
    }

    /**
     * Maps each format to its label, including null for an unset format. The when is an expression
     * and must be exhaustive, so a new enum value will not compile until it is mapped here.
     */
    private fun BookFormat?.toHumanLabel(resources: Resources): String = when (this) {
        BookFormat.PAPER -> resources.getString(R.string.release21_format_paper)
        BookFormat.EBOOK -> resources.getString(R.string.release21_format_ebook)
        BookFormat.AUDIO -> resources.getString(R.string.release21_format_audio)
        BookFormat.MIXED -> resources.getString(R.string.release21_format_mixed)
        BookFormat.OTHER -> resources.getString(R.string.release21_format_other)
        null -> resources.getString(R.string.release21_format_unspecified)
    }

    /**
     * The UNKNOWN slot maps to the varied-time phrase rather than a named part of the day.
     */
    private fun ReadingTimeSlot.toHumanPhrase(resources: Resources): String = when (this) {
        ReadingTimeSlot.MORNING -> resources.getString(R.string.release21_time_morning)
        ReadingTimeSlot.AFTERNOON -> resources.getString(R.string.release21_time_afternoon)
        ReadingTimeSlot.EVENING -> resources.getString(R.string.release21_time_evening)
        ReadingTimeSlot.NIGHT -> resources.getString(R.string.release21_time_night)
        ReadingTimeSlot.UNKNOWN -> resources.getString(R.string.release21_time_varied)
    }

    /**
     * Negative input is clamped to 0. Under an hour uses the minutes string, whole hours use the
     * hours string, and anything else uses hours plus the remainder. For example, 135 gives 2 and
     * 15, 120 gives 2 hours, and 45 stays in minutes.
     */
    private fun formatMinutes(minutes: Int, resources: Resources): String {
        val safe = minutes.coerceAtLeast(0)
        return if (safe < 60) {
            resources.getString(R.string.release21_insight_minutes, safe)
        } else {
            val hours = safe / 60
            val remainder = safe % 60
            if (remainder == 0) {
                resources.getString(R.string.release21_insight_hours, hours)
            } else {
                resources.getString(
                    R.string.release21_insight_hours_minutes,
                    hours,
                    remainder
                )
            }
        }
    }
}
