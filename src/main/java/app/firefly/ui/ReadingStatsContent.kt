/*
 * Renders the reading-statistics panel for one book as a Compose column: a header with an icon,
 * progress and status text and an optional pill label, then a progress bar, a row of three
 * equal-width stat tiles, and an optional block of dated rows. The function computes no statistics
 * itself. Counts, minutes and timestamps arrive through the book and stats parameters and are only
 * formatted here. Minute totals become hour/minute strings, and epoch millis become day, month or
 * year text depending on the book's completion-date precision.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Bookmark
import androidx.compose.material.icons.rounded.LocalFireDepartment
import androidx.compose.material.icons.rounded.Timer
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision
import lf.StatIcon
import lf.StatIconStyle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats epoch millis as dd.MM.yyyy; zero yields an empty string. */
private fun formatGoalDate(millis: Long): String =
    if (millis == 0L) "" else SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(millis))

/**
 * progressText and title are shown exactly as passed in, and statusText and title add nothing to
 * the layout when null; sheetOffset feeds only the progress bar.
 */
@Composable
private fun ReadingStatsSheetContent(
    sheetOffset: Float,
    book: Book,
    stats: BookReadingStats,
    title: String?,
    progressText: String,
    statusText: String?,
) {
    Column(
        modifier = Modifier.padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the icon-and-text group take all width left after the optional title
            // pill, so a long pill squeezes this group rather than being pushed off-screen.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                StatIcon(
                    style = StatIconStyle.Adaptive,
                    icon = Icons.Rounded.Timer,
                    contentDescription = null,
                    iconRes = R.drawable.ic_firefly_reading_timer,
                    size = 30,
                    iconSize = 51,
                    tint = MaterialTheme.colorScheme.primary,
                )
                Column {
                    Text(
                        text = stringResource(R.string.bd2_progress_title),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )

                    Text(
                        text = progressText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )

                    // The status line is clipped to one ellipsized line, so a long status never
                    // grows the header's height.
                    statusText?.let { value ->
                        Text(
                            text = value,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }

            // A 999.dp corner radius exceeds half of any realistic pill height, so the label's
            // ends are always fully rounded.
            title?.let { value ->
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = AppColors.secondaryColor.copy(alpha = .18f),
                ) {
                    Text(
                        text = value,
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                        color = AppColors.secondaryColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }

        // The bar's fill comes from sheetOffset, not from stats or progressText; the indicator
        // draws fractions in the 0..1 range.
        LinearProgressIndicator(
            progress = { sheetOffset },
            modifier = Modifier.fillMaxWidth().height(10.dp),
            color = AppColors.secondaryColor,
            trackColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = .7f),
        )

        // Each tile gets weight(1f), so the three share the row width equally regardless of how
        // long their values are.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // 1. Дней чтения
            ReadingStatTile(
                label = stringResource(R.string.bd2_reading_days),
                value = stats.readingDays.toString(),
                iconRes = R.drawable.ic_firefly_reading_streak,
                icon = Icons.Rounded.LocalFireDepartment,
                modifier = Modifier.weight(1f),
            )

            // 2. Сессий
            ReadingStatTile(
                label = stringResource(R.string.bd2_sessions),
                value = stats.sessions.toString(),
                iconRes = R.drawable.ic_firefly_reading_session,
                icon = Icons.Rounded.Bookmark,
                modifier = Modifier.weight(1f),
            )

            // 3. Суммарное время
            ReadingStatTile(
                label = stringResource(R.string.bd2_reading_time),
                value = run {
                // Negative totals are clamped to zero, so the tile never shows a negative
                // duration.
                val totalMinutes = stats.totalMinutes.coerceAtLeast(0)
                // Integer division, e.g. 125 minutes gives 2 hours with a remainder of 5 minutes
                // on the next line.
                val hours = totalMinutes / 60
                val minutes = totalMinutes % 60

                // Picks the string by magnitude: under 60 minutes (e.g. 45) uses the minutes-only
                // form; an exact hour count (e.g. 120 gives 2 and 0) uses hours only; anything
                // else (e.g. 125) passes both 2 and 5.
                when {
                    hours <= 0 -> stringResource(
                        R.string.bd2_duration_minutes,
                        minutes
                    )

                    minutes == 0 -> stringResource(
                        R.string.bd2_duration_hours,
                        hours
                    )

                    else -> stringResource(
                        R.string.bd2_duration_hours_minutes,
                        hours,
                        minutes
                    )
                }
                },
                iconRes = R.drawable.ic_firefly_today_minutes,
                icon = Icons.Rounded.Timer,
                modifier = Modifier.weight(1f),
            )
        }

        val finishedAt = book.finishDate
        // This mirrors the check at the last-read row below, so the date block is entered whenever
        // that row would be drawn.
        val shouldShowLastReadPin = book.finishDate == null && stats.lastReadAtMillis != null
        // The block is composed if any of its rows could appear. A non-null finishDate on a book
        // whose status is not COMPLETED still enters it, yet neither the finish row nor the
        // last-read row is drawn then.
        if (book.startDate != null || finishedAt != null || shouldShowLastReadPin || book.status == "COMPLETED") {
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                book.startDate?.let { startedAtMillis ->
                    ReadingDateRow(
                        label = stringResource(R.string.bd2_started_at),
                        value = formatGoalDate(startedAtMillis),
                    )
                }

                // Status is compared as a literal string; only this exact value produces the
                // finished row.
                if (book.status == "COMPLETED") {
                    // Zero or negative finish timestamps count as missing, so they fall through to
                    // the unknown-value text instead of being formatted as a real date.
                    val finishedAtMillis = finishedAt?.takeIf { it > 0 }
                    // The precision decides how much of the date is shown; for EXACT, MONTH and
                    // YEAR a missing date yields the same unknown-value string.
                    val finishedText = when (
                        CompletionDatePrecision.from(book.completionDatePrecision)
                    ) {
                        CompletionDatePrecision.EXACT ->
                            finishedAtMillis?.let { formatGoalDate(it) }
                                ?: stringResource(R.string.hc_date_unknown_value)

                        // LLLL is the standalone full month name in the default locale, followed
                        // by a four-digit year, wrapped by the approximate-display template.
                        CompletionDatePrecision.MONTH ->
                            finishedAtMillis?.let {
                                stringResource(
                                    R.string.hc_display_approximate,
                                    SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(Date(it))
                                )
                            } ?: stringResource(R.string.hc_date_unknown_value)

                        // Only the four-digit year is shown, again wrapped as approximate.
                        CompletionDatePrecision.YEAR ->
                            finishedAtMillis?.let {
                                stringResource(
                                    R.string.hc_display_approximate,
                                    SimpleDateFormat("yyyy", Locale.getDefault()).format(Date(it))
                                )
                            } ?: stringResource(R.string.hc_date_unknown_value)

                        // Uses its own full unknown message and ignores any stored finish
                        // timestamp.
                        CompletionDatePrecision.UNKNOWN ->
                            stringResource(R.string.hc_display_unknown_full)
                    }
                    ReadingDateRow(
                        label = stringResource(R.string.bd2_finished_at),
                        value = finishedText,
                    )
                }

                // The last-read row is limited to books with no finishDate. A COMPLETED book with
                // a null finishDate can therefore show both a finished row with the unknown text
                // and a last-read row.
                if (book.finishDate == null) {
                    stats.lastReadAtMillis?.let { date ->
                        ReadingDateRow(
                            label = stringResource(R.string.bd2_last_reading),
                            value = formatGoalDate(date),
                        )
                    }
                }
            }
        }
    }
}
