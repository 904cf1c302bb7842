package app.timeline

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State

/**
 * One [DayHeader] per day; the mode is read inside each item so a mode change
 * only recomposes the items.
 */
internal fun LazyListScope.timelineDayItems(
    days: List<TimelineDayUi>,
    dayOption: Int,
    onSessionClick: (TimelineSessionUi) -> Unit,
    mode: State<TimelineMode>,
) {
    // mode.value is read inside each item, so a mode change recomposes items, not this builder.
    items(days) { day ->
        DayHeader(day, mode.value, dayOption, onSessionClick)
    }
}
