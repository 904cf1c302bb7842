/*
 * Renders one of three statistics sections for a PeriodStats, picked by sectionIndex: reading
 * pace, totals for the period, or highlights such as best day, best week and most active book.
 * Each section is a Column with 16dp padding that starts with a header card and then stacks rows
 * of two equal-width info cards or titled captions. When a value is zero or missing, the section
 * shows a dash or an "empty" string resource instead of a number. The class has no mutable state,
 * so every recomposition reads the same stats passed to the constructor.
 */
package app.stats.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.stats.PeriodStats
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Both the section choice and the data are fixed at construction, so showing another section or
 * period requires a new instance.
 */
class PeriodStatsContent(
    private val sectionIndex: Int,
    private val stats: PeriodStats,
) {
    @Composable
    fun Content(scope: ColumnScope) {
        // Only 0 and 1 are matched exactly; a negative index or any index above 1 falls through to
        // the highlights section.
        when (sectionIndex) {
            // Pace section: daily averages and per-session averages, two cards per row.
            0 -> Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                ProgressStatCard(
                    iconRes = R.drawable.ic_firefly_reading_timer,
                    title = stringResource(R.string.stats34_average_pace_title),
                    subtitle = stringResource(R.string.stats34_average_pace_subtitle),
                )
                // Both cards use weight(1f), so each one takes half of the row width that is left
                // after the 10dp gap.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // The dash appears only when the average is zero or negative; any positive
                    // value is rounded, so 0.4f still shows "0", and ties round upward, so 12.5f
                    // shows "13".
                    showInfoCard(
                        modifier = Modifier.weight(1f),
                        label = stringResource(R.string.stats34_pages_per_day),
                        value = if (stats.averagePagesPerDay > 0f) stats.averagePagesPerDay.roundToInt().toString() else "—",
                    )
                    showInfoCard(
                        modifier = Modifier.weight(1f),
                        label = stringResource(R.string.stats34_minutes_per_day),
                        value = if (stats.averageMinutesPerDay > 0f) {
                            // The rounded minutes are passed as an argument to a formatted string
                            // resource instead of being shown as a bare number, so the localized
                            // text supplies the unit.
                            stringResource(R.string.stats34_minutes_value, stats.averageMinutesPerDay.roundToInt())
                        } else {
                            "—"
                        },
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // This average is divided by active days rather than by all days in the range,
                    // so it is usually higher than the pages-per-day figure beside it.
                    showInfoCard(
                        modifier = Modifier.weight(1f),
                        label = stringResource(R.string.stats34_pages_per_active_day),
                        value = if (stats.averagePagesPerActiveDay > 0f) stats.averagePagesPerActiveDay.roundToInt().toString() else "—",
                    )
                    showInfoCard(
                        modifier = Modifier.weight(1f),
                        label = stringResource(R.string.stats34_average_session),
                        value = if (stats.averageMinutesPerSession > 0f) {
                            stringResource(R.string.stats34_minutes_value, stats.averageMinutesPerSession.roundToInt())
                        } else {
                            "—"
                        },
                    )
                }
            }

            // Totals section: a summary header card, then three rows that pair books with pages,
            // time with sessions, and active days with regularity.
            1 -> Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                val days = stats.rangeDays
                ProgressStatCard(
                    iconRes = R.drawable.ic_firefly_stats_compare,
                    title = stringResource(R.string.stats34_period_title, if (days < 1) 1 else days),
                    subtitle = if (stats.pagesRead <= 0 && stats.readingMinutes <= 0 && stats.sessions <= 0) {
                        stringResource(R.string.stats34_period_empty_summary)
                    } else {
                        // The arguments are positional and must stay in the order the summary
                        // string expects: books, pages, formatted time, active days.
                        stringResource(
                            R.string.stats34_period_summary,
                            stats.completedBooks,
                            stats.pagesRead,
                            formatMinutes(stats.readingMinutes),
                            stats.activeDays,
                        )
                    },
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    showInfoCard(
                        modifier = Modifier.weight(1f),
                        label = stringResource(R.string.stats34_books),
                        value = stats.completedBooks.toString(),
                    )
                    showInfoCard(
                        modifier = Modifier.weight(1f),
                        label = stringResource(R.string.stats34_pages),
                        value = stats.pagesRead.toString(),
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    showInfoCard(
                        modifier = Modifier.weight(1f),
                        label = stringResource(R.string.stats34_time),
                        value = formatMinutes(stats.readingMinutes),
                    )
                    showInfoCard(
                        modifier = Modifier.weight(1f),
                        label = stringResource(R.string.stats34_sessions),
                        value = stats.sessions.toString(),
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    showInfoCard(
                        modifier = Modifier.weight(1f),
                        label = stringResource(R.string.stats34_active_days),
                        value = stats.activeDays.toString(),
                    )
                    showInfoCard(
                        modifier = Modifier.weight(1f),
                        label = stringResource(R.string.stats34_regularity),
                        value = if (stats.rangeDays > 0) {
                            stringResource(
                                R.string.stats_percent_value,
                                (stats.activeDays.toFloat() / stats.rangeDays.toFloat() * 100f).roundToInt(),
                            )
                        } else {
                            "—"
                        },
                    )
                }
            }

            else -> Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Highlights section: each optional record is shown when present and otherwise
                // replaced by its own "empty" string.
                ProgressStatCard(
                    iconRes = R.drawable.ic_firefly_achievements,
                    title = stringResource(R.string.stats34_period_highlights_title),
                    subtitle = stringResource(R.string.stats34_period_highlights_subtitle),
                )
                // A null bestDay selects the empty string resource. The date is formatted day
                // first and then month, two digits each, with no year.
                showTitledCaption(
                    text = stringResource(R.string.stats34_best_day),
                    caption = stats.bestDay?.let { day ->
                        stringResource(
                            R.string.stats34_daily_highlight,
                            day.date.format(DateTimeFormatter.ofPattern("dd.MM", Locale.getDefault())),
                            day.pagesRead,
                            formatMinutes(day.readingMinutes),
                            day.sessions,
                        )
                    } ?: stringResource(R.string.stats34_best_day_empty),
                )
                showTitledCaption(
                    text = stringResource(R.string.stats34_best_week),
                    caption = stats.bestWeek?.let { week ->
                        val dateFormatter = DateTimeFormatter.ofPattern("dd.MM", Locale.getDefault())
                        stringResource(
                            R.string.stats34_weekly_highlight,
                            week.startDate.format(dateFormatter),
                            week.endDate.format(dateFormatter),
                            week.pagesRead,
                            formatMinutes(week.readingMinutes),
                            week.activeDays,
                        )
                    } ?: stringResource(R.string.stats34_best_week_empty),
                )
                // The most active book shows its title, pages and formatted time, with the author
                // placed between the title and the numbers.
                showTitledCaption(
                    text = stringResource(R.string.stats34_most_active_book),
                    caption = stats.topBook?.let { book ->
                        stringResource(
                            R.string.stats34_book_highlight,
                            book.title,
                            book.author?.takeIf(String::isNotBlank)?.let { stringResource(R.string.stats34_author_separator, it) }.orEmpty(),
                            book.pagesRead,
                            formatMinutes(book.readingMinutes),
                        )
                    } ?: stringResource(R.string.stats34_most_active_book_empty),
                )
            }
        }
    }
}
