/*
 * Draws the reading timeline: a top bar with a back button above a body built from the view
 * model's days, mode and mood filter. TimelineList collects those three flows and passes the State
 * holders, not their values, to timelineContent, along with a click handler that narrows a session
 * to its bookId. Each day becomes a card listing its sessions as full entries with a cover or as
 * compact entries without one; in DIARY mode it lists only the sessions that have a note. The
 * chips and the mood menu report choices upward through callbacks, and keep nothing but the menu's
 * open flag.
 */
package app.timeline

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zalnelor.fireflybookdiary.R

/**
 * The reading timeline screen (route timeline; Kotlin twin of the TimelineUi members that
 * ScreenBlockInvoker, ScreenCallbackInvoker, ScreenActionInvoker, CoverImageContent and
 * ScreenDefaults call). Its body is [timelineContent].
 */
object TimelineUi {
    /** [dayOption] 0 shows full session entries, any other value the compact ones. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TimelineList(viewModel: TimelineViewModel, dayOption: Int, onBack: () -> Unit, onBookClick: (Int) -> Unit) {
        // Each collectAsState stays subscribed while this composable is in composition.
        val days = viewModel.days.collectAsState()
        val mode = viewModel.mode.collectAsState()
        val moodFilter = viewModel.moodFilter.collectAsState()
        // The content slot is whatever timelineContent returns. Each clicked item is narrowed here
        // to its bookId, so the caller only ever receives book ids.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.timeline2_overview_title)) },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                )
            },
            content = timelineContent(viewModel, days, dayOption, mode, { onBookClick(it.bookId) }, moodFilter),
        )
    }

    /** One session: cover, book title, time range, duration, pages and mood; a click opens the book. */
    @Composable
    fun SessionEntry(session: TimelineSessionUi, onClick: (TimelineSessionUi) -> Unit) {
        // The whole row, cover included, is the click target, and it passes the session back
        // unchanged.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onClick(session) },
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Fixes the cover frame at 48 by 68 dp with 8 dp rounded corners; content that
            // overflows it is clipped.
            Box(modifier = Modifier.size(48.dp, 68.dp).clip(RoundedCornerShape(8.dp))) {
                CoverImage(session)
            }
            // weight(1f) gives the text column all the width left after the cover and the 12 dp
            // gap.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(text = session.bookTitle, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                SessionDetails(session)
            }
        }
    }

    /** The same session without its cover. */
    @Composable
    fun CompactSessionEntry(session: TimelineSessionUi, onClick: (TimelineSessionUi) -> Unit) {
        // Click behaviour and detail lines are the same as in SessionEntry; only the cover box and
        // the surrounding row are gone.
        Column(
            modifier = Modifier.fillMaxWidth().clickable { onClick(session) },
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(text = session.bookTitle, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            SessionDetails(session)
        }
    }

    /**
     * Both entry styles and no other code call this, so a change here affects full and compact
     * entries alike.
     */
    @Composable
    private fun SessionDetails(session: TimelineSessionUi) {
        val colors = MaterialTheme.colorScheme
        // A blank time range drops the whole line rather than leaving an empty one.
        if (session.timeRangeLabel.isNotBlank()) {
            Text(text = session.timeRangeLabel, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // Blank labels are removed before joining, so "25 min" with "10–30" reads "25 min ·
        // 10–30". A blank page range leaves just "25 min" with no separator, and if both labels
        // are blank an empty Text is still laid out.
        Text(
            text = listOf(session.durationLabel, session.pageRangeLabel).filter { it.isNotBlank() }.joinToString(" · "),
            color = colors.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // The mood shows only when it is non-null and non-blank, in the secondary colour rather
        // than onSurfaceVariant.
        session.sessionMood?.takeIf { it.isNotBlank() }?.let {
            Text(text = it, color = colors.secondary, style = MaterialTheme.typography.labelMedium)
        }
    }

    /** The cover from its address, or the launcher foreground when the book has none. */
    @Composable
    private fun CoverImage(session: TimelineSessionUi) {
        // The local cover wins whenever it is non-null, and bookCover is used only when the local
        // one is null.
        val cover = session.bookLocalCover ?: session.bookCover
        if (cover != null) {
            // The cover value goes to AsyncImage as its model unchanged, and Crop fills the
            // clipped frame.
            AsyncImage(model = cover, contentDescription = session.bookTitle, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.Crop)
        } else {
            // Fit keeps the whole launcher artwork visible inside the same frame.
            Image(
                painter = painterResource(R.drawable.ic_launcher_foreground),
                contentDescription = session.bookTitle,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * One day: its label, the session count and reading time, then its sessions; in DIARY mode only
 * the sessions with a note, as diary entries.
 */
@Composable
internal fun DayHeader(day: TimelineDayUi, mode: TimelineMode, dayOption: Int, onSessionClick: (TimelineSessionUi) -> Unit) {
    // dayOption matters only outside DIARY mode. Diary entries always use the title followed by
    // timelineBookHeaderContent, never the cover layout.
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(text = day.label, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            // The count is day.sessionCount, not the number of entries drawn below, so in DIARY
            // mode a day with three sessions and one note still says three. totalMinutes passes
            // through toInt, and the minutes string it builds is the second argument of the meta
            // string.
            Text(
                text = stringResource(
                    R.string.timeline2_day_meta,
                    day.sessionCount,
                    stringResource(R.string.timeline2_minutes_value, day.totalMinutes.toInt()),
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            if (mode == TimelineMode.DIARY) {
                // Sessions with a null or blank note are skipped. If no session has a note, the
                // card keeps only its label and meta line.
                day.sessions.filter { !it.sessionNote.isNullOrBlank() }.forEach { session ->
                    Column(modifier = Modifier.clickable { onSessionClick(session) }) {
                        Text(text = session.bookTitle, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                        // timelineBookHeaderContent returns a composable lambda, and the trailing
                        // () calls it at once inside this column.
                        timelineBookHeaderContent(session)()
                    }
                }
            } else {
                // Any dayOption other than 0, such as 1 or -1, selects the compact entry.
                day.sessions.forEach { session ->
                    if (dayOption == 0) {
                        TimelineUi.SessionEntry(session, onSessionClick)
                    } else {
                        TimelineUi.CompactSessionEntry(session, onSessionClick)
                    }
                }
            }
        }
    }
}

/** The mode chips (feed and diary) and the mood filter with its reset. */
@Composable
internal fun CollapsibleSection(
    mode: TimelineMode,
    moodFilter: String?,
    onMode: (TimelineMode) -> Unit,
    onMoodFilter: (String?) -> Unit,
    moods: List<String> = emptyList(),
) {
    // Only the menu's open flag lives here. remember keeps it across recompositions, but it resets
    // when this section leaves composition.
    val expanded = remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both chips call onMode even when already selected, and the caller decides whether
            // that changes anything.
            FilterChip(
                selected = mode == TimelineMode.TIMELINE,
                onClick = { onMode(TimelineMode.TIMELINE) },
                label = { Text(text = stringResource(R.string.timeline_tab_feed)) },
            )
            FilterChip(
                selected = mode == TimelineMode.DIARY,
                onClick = { onMode(TimelineMode.DIARY) },
                label = { Text(text = stringResource(R.string.timeline_tab_diary)) },
            )
        }
        Box {
            // clickable comes before padding, so the padded area is part of the touch target that
            // opens the menu.
            Row(
                modifier = Modifier.fillMaxWidth().clickable { expanded.value = true }.padding(horizontal = 14.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text(
                        text = stringResource(R.string.timeline2_mood_filter),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    // A null filter renders as an empty string, so the label sits above a blank
                    // value.
                    Text(text = moodFilter.orEmpty(), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
                }
                Icon(imageVector = Icons.Outlined.KeyboardArrowDown, contentDescription = null)
            }
            // With the default empty moods list the menu opens with no items. Choosing a mood
            // closes the menu before reporting the choice.
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                moods.forEach { mood ->
                    DropdownMenuItem(text = { Text(text = mood) }, onClick = {
                        expanded.value = false
                        onMoodFilter(mood)
                    })
                }
            }
        }
        // The reset button appears only for a non-blank filter, and it clears the filter by
        // sending null.
        if (!moodFilter.isNullOrBlank()) {
            Button(onClick = { onMoodFilter(null) }) {
                Text(text = stringResource(R.string.timeline_reset_filter))
            }
        }
    }
}

/** The diary hint shown above the days in DIARY mode. */
@Composable
internal fun DiaryModeHint() {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = stringResource(R.string.timeline2_diary_hint_title), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        Text(
            text = stringResource(R.string.timeline2_diary_hint_body),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** The empty state; a filter that matches nothing adds the hint to try another. */
@Composable
internal fun EmptyBox(filtered: Boolean) {
    // filtered chooses both the title string and whether the subtitle appears; the title uses the
    // primary colour in both cases.
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(if (filtered) R.string.timeline2_empty_filtered_title else R.string.timeline2_empty_title),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleMedium,
        )
        if (filtered) {
            Text(
                text = stringResource(R.string.timeline2_empty_filtered_subtitle),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
