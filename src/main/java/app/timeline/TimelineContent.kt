/*
 * Returns the timeline screen body as a lambda that takes the inner padding from its host. Mode,
 * mood filter and days arrive as State holders and are read inside the lambda, so a change to them
 * recomposes this body. The view model supplies the mood list and receives mode and mood filter
 * changes. Top to bottom, the body shows the filter bar, a diary hint in diary mode, and then
 * either an empty box or a lazy list of days.
 */
package app.timeline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.screenBackground

/**
 * Body of the timeline screen: the mode and mood filter bar, a diary hint in
 * [TimelineMode.DIARY], then either the empty state or the list of days.
 */
internal fun timelineContent(
    viewModel: TimelineViewModel,
    days: State<List<TimelineDayUi>>,
    dayOption: Int,
    mode: State<TimelineMode>,
    onSessionClick: (TimelineSessionUi) -> Unit,
    moodFilter: State<String?>,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize()
            .screenBackground()
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 8.dp),
    ) {
        // The view model's mood flow is collected as state here, so new moods reach the filter
        // bar, while the setters go in as method references.
        CollapsibleSection(mode.value, moodFilter.value, viewModel::setMode, viewModel::setMoodFilter, viewModel.moods.collectAsState().value)
        if (mode.value == TimelineMode.DIARY) {
            Spacer(modifier = Modifier.height(10.dp))
            DiaryModeHint()
        }
        Spacer(modifier = Modifier.height(12.dp))
        if (days.value.isEmpty()) {
            // The flag is true only for a non-blank filter: null or "  " gives false, "calm" gives
            // true.
            EmptyBox(!moodFilter.value.isNullOrBlank())
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // The mode is handed over as State rather than its value, so each day item reads
                // it itself.
                timelineDayItems(days.value, dayOption, onSessionClick, mode)
            }
        }
    }
}
