/*
 * Renders one part of a reading summary. invoke branches on section and draws that part from the
 * single snapshot it holds. Monthly branches and their yearly counterparts read the same snapshot
 * fields but pass them through different helpers, such as formatMetric versus formatYearlyMetric
 * and DataAvailabilityNotice versus AvailabilityCard. Each metric pairs a nullable value with an
 * availability. A missing value is turned into a dash before it reaches its card, while the
 * availability is still passed along. No state is held beyond the two constructor values, so a
 * given snapshot and section always select the same branch.
 */
package app.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummarySnapshot
import java.util.Locale

/**
 * Content of the monthly and yearly reading-summary sections, chosen by [section].
 * Sections 0 to 4 belong to the monthly summary, the rest to the yearly one.
 */
class ReadingSummarySections(
    val snapshot: ReadingSummarySnapshot,
    val section: Int,
) : Function3<Any, Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        scope: Any,
        composer: Composer?,
        changed: Int
    ) {
        when (section) {
            0 -> SnapshotContent(snapshot)
            1 -> Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                TitledValueRow(
                    label = stringResource(R.string.monthly_summary_highlights_title),
                    value = stringResource(R.string.monthly_summary_highlights_subtitle),
                )
                // Genres and authors are passed exactly as the snapshot holds them. Only the
                // formats list needs its names localised before display.
                titledBulletList(stringResource(R.string.monthly_summary_genres), snapshot.topGenres)
                titledBulletList(stringResource(R.string.monthly_summary_authors), snapshot.topAuthors)
                // Format names arrive as fixed upper-case keys and are replaced with localised
                // labels. map is inline, so stringResource may be called inside its lambda. Any
                // key that is not listed, for example "COMIC", shows the rf_format_other text
                // rather than the raw key. copy keeps every other field of each highlight.
                val formats = snapshot.topFormats.map { highlight ->
                    highlight.copy(
                        name = stringResource(
                            when (highlight.name) {
                                "AUDIO" -> R.string.rf_format_audio
                                "PAPER" -> R.string.rf_format_paper
                                "EBOOK" -> R.string.rf_format_ebook
                                "MIXED" -> R.string.rf_format_mixed
                                else -> R.string.rf_format_other
                            },
                        ),
                    )
                }
                titledBulletList(stringResource(R.string.monthly_summary_formats), formats)
            }
            2 -> Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                TitledValueRow(
                    label = stringResource(R.string.monthly_summary_numbers_title),
                    value = stringResource(R.string.monthly_summary_numbers_subtitle),
                )
                // Metrics are laid out two per row. weight(1f) on both cards splits the row width
                // evenly, so adding a third card to a row would shrink each card to a third.
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    DataAvailabilityNotice(stringResource(R.string.monthly_summary_metric_books), formatMetric(snapshot.completedBooks), snapshot.completedBooks.availability, Modifier.weight(1f))
                    DataAvailabilityNotice(stringResource(R.string.monthly_summary_metric_pages), formatMetric(snapshot.pagesRead), snapshot.pagesRead.availability, Modifier.weight(1f))
                }
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Minutes are split into whole hours and leftover minutes for the time format,
                    // so 135 becomes 2 and 15. A null value shows a dash instead of a zero
                    // duration.
                    val minutes = snapshot.readingMinutes.value
                    DataAvailabilityNotice(
                        stringResource(R.string.monthly_summary_metric_time),
                        if (minutes != null) stringResource(R.string.monthly_summary_time_value, minutes / 60, minutes % 60) else "—",
                        snapshot.readingMinutes.availability,
                        Modifier.weight(1f),
                    )
                    DataAvailabilityNotice(stringResource(R.string.monthly_summary_metric_active_days), formatMetric(snapshot.activeDays), snapshot.activeDays.availability, Modifier.weight(1f))
                }
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    DataAvailabilityNotice(stringResource(R.string.monthly_summary_metric_streak), formatMetric(snapshot.bestStreakDays), snapshot.bestStreakDays.availability, Modifier.weight(1f))
                    DataAvailabilityNotice(
                        stringResource(R.string.monthly_summary_metric_rating),
                        snapshot.averageRating.value?.let { String.format(Locale.getDefault(), "%.1f", it) } ?: "—",
                        snapshot.averageRating.availability,
                        Modifier.weight(1f),
                    )
                }
            }
            // Sections 0, 3, 5 and 9 hand the whole snapshot to a single helper instead of
            // building their layout here.
            3 -> SnapshotPanel(snapshot)
            // The subtitle receives the number of completed book items as its format argument, so
            // an empty list gives 0.
            4 -> TitledValueRow(
                label = stringResource(R.string.monthly_summary_covers_title),
                value = stringResource(R.string.monthly_summary_covers_subtitle, snapshot.completedBookItems.size),
            )
            5 -> SnapshotSection(snapshot)
            // Uses the same layout and the same format-key mapping as section 1, but with the
            // yearly highlights subtitle and the LabeledValue and BulletList helpers. A new format
            // key must therefore be added to both when blocks, or it falls back to the "other"
            // label here.
            6 -> Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                LabeledValue(
                    label = stringResource(R.string.monthly_summary_highlights_title),
                    value = stringResource(R.string.yearly_summary_highlights_subtitle),
                )
                BulletList(stringResource(R.string.monthly_summary_genres), snapshot.topGenres)
                BulletList(stringResource(R.string.monthly_summary_authors), snapshot.topAuthors)
                val formats = snapshot.topFormats.map { highlight ->
                    highlight.copy(
                        name = stringResource(
                            when (highlight.name) {
                                "AUDIO" -> R.string.rf_format_audio
                                "PAPER" -> R.string.rf_format_paper
                                "EBOOK" -> R.string.rf_format_ebook
                                "MIXED" -> R.string.rf_format_mixed
                                else -> R.string.rf_format_other
                            },
                        ),
                    )
                }
                BulletList(stringResource(R.string.monthly_summary_formats), formats)
            }
            // Mirrors section 2, but every count goes through formatYearlyMetric. The active-days
            // card is replaced by an active-months card.
            7 -> Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                LabeledValue(
                    label = stringResource(R.string.yearly_summary_numbers_title),
                    value = stringResource(R.string.yearly_summary_numbers_subtitle),
                )
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    AvailabilityCard(stringResource(R.string.monthly_summary_metric_books), formatYearlyMetric(snapshot.completedBooks), snapshot.completedBooks.availability, Modifier.weight(1f))
                    AvailabilityCard(stringResource(R.string.monthly_summary_metric_pages), formatYearlyMetric(snapshot.pagesRead), snapshot.pagesRead.availability, Modifier.weight(1f))
                }
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Uses the same hours-and-minutes split as the monthly time card, so 90
                    // minutes is passed as 1 and 30.
                    val minutes = snapshot.readingMinutes.value
                    AvailabilityCard(
                        stringResource(R.string.monthly_summary_metric_time),
                        if (minutes != null) stringResource(R.string.monthly_summary_time_value, minutes / 60, minutes % 60) else "—",
                        snapshot.readingMinutes.availability,
                        Modifier.weight(1f),
                    )
                    // snapshot.glowLevel is the year's count of active months (0 to 12).
                    AvailabilityCard(stringResource(R.string.yearly_summary_metric_active_months), formatYearlyMetric(snapshot.glowLevel), snapshot.glowLevel.availability, Modifier.weight(1f))
                }
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    AvailabilityCard(stringResource(R.string.monthly_summary_metric_streak), formatYearlyMetric(snapshot.bestStreakDays), snapshot.bestStreakDays.availability, Modifier.weight(1f))
                    // Uses the same one-decimal, locale-aware rating text as the monthly grid,
                    // with a dash when no rating exists.
                    AvailabilityCard(
                        stringResource(R.string.monthly_summary_metric_rating),
                        snapshot.averageRating.value?.let { String.format(Locale.getDefault(), "%.1f", it) } ?: "—",
                        snapshot.averageRating.availability,
                        Modifier.weight(1f),
                    )
                }
            }
            // Both nullable values go through jarCount before the jar receives them. The glow
            // level is the same glowLevel field that section 7 shows as active months.
            8 -> YearlyJar(fireflies = jarCount(snapshot.fireflies.value), glowLevel = jarCount(snapshot.glowLevel.value))
            // Section 9 renders the title. Any value not matched above, whether 10, higher or
            // negative, falls through to the yearly covers row, which counts completed book items
            // the same way section 4 does.
            9 -> SnapshotTitle(snapshot)
            else -> LabeledValue(
                label = stringResource(R.string.yearly_summary_covers_title),
                value = stringResource(R.string.yearly_summary_covers_subtitle, snapshot.completedBookItems.size),
            )
        }
    }
}
