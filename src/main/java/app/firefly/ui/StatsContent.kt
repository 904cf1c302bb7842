/*
 * Renders a reading-statistics panel with three parts. It shows the page and minute totals, then a
 * button whose enabled state depends on whether booksState holds any entries, with a hint shown
 * when it holds none. Below that it lists each LogWithBookTitle as a row with a cover image, the
 * book title and a caption of pages and minutes. The rows sit in a scrolling column, with dividers
 * only between neighbouring rows.
 */
package app.firefly.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.LogWithBookTitle

@Composable
fun StatsContent(
    totalPages: Int,
    totalMinutes: Long,
    lazyListState: State<LazyListState>,
    logsState: MutableState<List<LogWithBookTitle>>,
    listState: State<LazyListState>,
    booksState: MutableState<List<LogWithBookTitle>>,
    selectedState: MutableState<Int>,
    logs: List<LogWithBookTitle>,
    onDayClick: MutableState<*>,
    onLogClick: MutableState<*>,
    onEditClick: MutableState<*>,
    onDeleteClick: MutableState<*>,
    onShareClick: MutableState<*>,
    onNoteClick: MutableState<*>,
    onTagClick: MutableState<*>,
    onFilterClick: MutableState<*>,
    onSortClick: MutableState<*>,
    onSelectClick: MutableState<*>,
    onRefreshClick: MutableState<*>,
    onCloseClick: MutableState<*>
) {
    // Reading booksState.value during composition makes this recompose when that list changes.
    // That one flag drives both the button's enabled state and the hint below it.
    val noBooks = booksState.value.isEmpty()
    Column {
        // Both totals are passed as format arguments to string resources rather than concatenated,
        // so the wording and number placement come from the resource.
        Text(text = stringResource(R.string.stats_day_total_pages, totalPages), fontWeight = FontWeight.SemiBold)
        Text(text = stringResource(R.string.stats_day_total_minutes, totalMinutes), fontWeight = FontWeight.SemiBold)
        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
        // The button is enabled only while at least one book is present.
        Button(
            onClick = {},
            modifier = Modifier.fillMaxWidth(),
            enabled = !noBooks
        ) {}
        // The hint appears in exactly the case where the button above is disabled, so the user
        // sees why it cannot be pressed.
        if (noBooks) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = stringResource(R.string.stats_no_books_hint),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // With no logs, a single placeholder text replaces the whole list.
        if (logs.isEmpty()) {
            Text(text = stringResource(R.string.stats_no_records))
        } else {
            // A plain Column with verticalScroll composes every log row at once rather than
            // lazily, so the cost grows with the size of logs.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                logs.forEachIndexed { logIndex, logWithTitle ->
                    val log = logWithTitle.log
                    val bookTitle = logWithTitle.bookTitle
                    // A blank local cover falls back to the remote cover.
                    val cover = logWithTitle.bookLocalCover?.takeUnless { it.isBlank() } ?: logWithTitle.bookCover
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Reached with a null cover when both the local and remote covers are
                        // absent. A null or blank cover gets a placeholder in the same 54dp gray
                        // rounded box, so rows with and without covers line up.
                        if (!cover.isNullOrBlank()) {
                            AsyncImage(
                                model = cover,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(54.dp)
                                    .background(Color.Gray.copy(alpha = 0.2f), RoundedCornerShape(10.dp)),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            Box(
                                modifier = Modifier
                                    .size(54.dp)
                                    .background(Color.Gray.copy(alpha = 0.2f), RoundedCornerShape(10.dp)),
                                contentAlignment = Alignment.Center
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.cover_placeholder),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize()
                                )
                            }
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                        // Weight 1f gives the text column whatever width is left after the 54dp
                        // cover and the 10dp spacer.
                        Column(modifier = Modifier.weight(1f)) {
                            // One line with an ellipsis keeps a long title from changing the row
                            // height.
                            Text(
                                text = bookTitle,
                                fontWeight = FontWeight.SemiBold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = stringResource(R.string.stats34_manual_log_caption, log.pagesRead, log.durationSeconds / 60),
                                    modifier = Modifier.weight(1f),
                                    style = MaterialTheme.typography.bodySmall
                                )
                                IconButton(onClick = {}) {}
                            }
                        }
                    }
                    // Dividers go only between rows. With three logs, indices 0 and 1 are followed
                    // by a divider and index 2 is not, so nothing trails the last row.
                    if (logIndex < logs.size - 1) {
                        HorizontalDivider(color = Color.LightGray.copy(alpha = 0.3f))
                    }
                }
            }
        }
    }
}
