/*
 * Renders one book's entry within a calendar day: a tappable header with an optional cover, the
 * title, the author and a stats line, plus a toggle that reveals the book's reading sessions.
 * Expansion state lives in the caller's expandedBooks map, keyed by the book. This composable only
 * reads the expanded flag it is given and writes the flipped value back into that map, so the
 * caller must derive expanded from the same map for the toggle to work. Header taps go to
 * onBookClick, and each session's open button goes to onSessionClick.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.zalnelor.fireflybookdiary.R

@Composable
private fun CalendarBookDetail(
    book: CalendarDayBookUi,
    expanded: Boolean,
    expandedBooks: SnapshotStateMap<CalendarDayBookUi, Boolean>,
    onBookClick: (CalendarDayBookUi) -> Unit,
    onSessionClick: (CalendarSessionUi) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f lets this inner row take all the width left over, which keeps the toggle
            // button pinned to the right. The click handler sits on this row, not the outer one,
            // so tapping the toggle does not also fire onBookClick.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onBookClick(book) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The cover is shown only for a non-null, non-blank URL. Its trailing spacer is
                // inside the same let, so a book without a cover gets no empty gap. Size.ORIGINAL
                // asks Coil for the full-resolution image, which is then drawn into the fixed 44
                // by 64 dp box.
                book.coverUrl?.takeIf { it.isNotBlank() }?.let { coverUrl ->
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(coverUrl).size(Size.ORIGINAL).build(),
                        contentDescription = book.title,
                        modifier = Modifier
                            .size(width = 44.dp, height = 64.dp),
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                }
                Column(modifier = Modifier) {
                    Text(
                        book.title,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // A blank author is left out entirely rather than shown as an empty line.
                    if (book.author.isNotBlank()) {
                        Text(
                            book.author,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    val progressSummary = book.progressSummary
                    // With a progress summary, the three-argument stats string is used: the
                    // summary, total minutes and session count, for example a summary plus 25
                    // minutes and 2 sessions. Without one, the if yields null and the elvis falls
                    // back to the time-only string with just the minutes and the count.
                    val timeProgressLabel = if (progressSummary != null) {
                        stringResource(
                            R.string.reading_progress_calendar_book_stats,
                            progressSummary,
                            book.totalMinutes,
                            book.sessions.size,
                        )
                    } else {
                        null
                    } ?: stringResource(
                        R.string.reading_progress_calendar_book_time_stats,
                        book.totalMinutes,
                        book.sessions.size,
                    )
                    Text(
                        timeProgressLabel,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }

            // Toggles whether this book's sessions are shown
            IconButton(onClick = { expandedBooks[book] = !expanded }) {
                Icon(
                    if (expanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                    contentDescription = null,
                )
            }
        }

        // Session rows are composed only while the book is expanded, and the divider separates
        // them from the header.
        if (expanded) {
            Spacer(modifier = Modifier.height(10.dp))
            HorizontalDivider()
            Spacer(modifier = Modifier.height(10.dp))
            book.sessions.forEachIndexed { index, session ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        if (session.timeLabel.isNotBlank()) {
                            Text(
                                session.timeLabel,
                                fontWeight = FontWeight.Medium,
                                style = MaterialTheme.typography.labelLarge,
                            )
                        }
                        // With a progress event, a blank event label counts as missing. A
                        // non-blank label is combined with the minutes when the duration is
                        // positive, and is shown alone otherwise. A missing label falls back to
                        // the duration-only text when minutes are positive, and to the no-progress
                        // text at zero. With no event at all, the duration-only text is used even
                        // at zero minutes. For example, a blank label with 0 minutes shows
                        // no-progress, while no event with 0 minutes shows duration-only with 0.
                        val progressLabel = session.progressEvent?.let { event ->
                            val resources = LocalContext.current.resources
                            event.label(resources)
                                .ifBlank { null }
                                ?.let { progressLabel ->
                                    if (session.durationMinutes > 0) {
                                        resources.getString(
                                            R.string.reading_progress_with_duration,
                                            progressLabel,
                                            session.durationMinutes,
                                        )
                                    } else {
                                        progressLabel
                                    }
                                }
                                ?: if (session.durationMinutes > 0) {
                                    resources.getString(
                                        R.string.reading_progress_duration_only,
                                        session.durationMinutes,
                                    )
                                } else {
                                    resources.getString(R.string.reading_progress_no_progress)
                                }
                        } ?: stringResource(
                            R.string.reading_progress_duration_only,
                            session.durationMinutes,
                        )
                        Text(
                            progressLabel,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // The open button passes this row's session to the caller.
                    TextButton(onClick = { onSessionClick(session) }) {
                        Icon(Icons.Default.OpenInNew, contentDescription = null)
                    }
                }
                // Dividers go only between sessions, never after the last one.
                if (index != book.sessions.lastIndex) {
                    Spacer(modifier = Modifier.height(8.dp))
                    HorizontalDivider()
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }
}
