/*
 * Renders a reading calendar as one Compose column: titles, book-filter chips with a dropdown, a
 * heatmap or a month grid, a colour legend, month statistics, a month switcher and a footer. The
 * screen keeps no state of its own. Every selection, month and dialog flag lives in the state
 * holders passed to the constructor, and each click callback writes straight back into them. The
 * caller then recomposes with the new values. Date changes always replace the held Calendar with a
 * modified clone rather than editing it in place.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.AssistChip
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import heatmap.HeatmapCalendar
import java.util.Calendar
import theme.HeatmapColor

/**
 * Holds the screen's inputs; plain values and State holders are read during composition, while
 * MutableState holders are also written by the click and navigation callbacks inside invoke.
 */
class CalendarScreenContent7(
    val bookTitle: String,
    val header: String?,
    val selector: MonthStatsUi,
    val colors: BookPickerState,
    val events: List<Any?>,
    val selectedId: MutableState<Int?>,
    val book: State<Book?>,
    val expanded: MutableState<Boolean>,
    val pickerVisible: MutableState<Boolean>,
    val reviewData: CalendarDerivedUi,
    val tabState: State<CalendarDaySummaryUi?>,
    val selectedDay: MutableState<Calendar?>,
    val viewMode: State<CalendarViewMode>,
    val currentMonth: MutableState<Calendar>,
    val selectedDate: MutableState<Calendar>,
    val pendingEdit: MutableState<Any?>,
    val draftText: MutableState<String>,
    val filterState: MutableState<Any?>,
    val scrollPosition: MutableState<Any?>,
    val dialogOpen: MutableState<Boolean>,
    val menuExpanded: MutableState<Boolean>,
    val loading: MutableState<Boolean>,
    val errorMessage: MutableState<String?>,
    val selectedTab: MutableState<Any?>,
    val expandedItem: MutableState<Any?>,
    val searchQuery: MutableState<String>,
    val highlighted: MutableState<Any?>,
) {
    /**
     * As an operator, an instance can be called like a composable function, for example content(),
     * from any composable scope.
     */
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp)) {
            Text(
                text = stringResource(R.string.security_app_name),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
            Text(
                text = stringResource(R.string.calendar_export_title, bookTitle),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // With a null header, neither the spacer nor the chip is emitted; clicking the chip
            // clears the book filter, exactly like the all-books chip below.
            if (header != null) {
                Spacer(modifier = Modifier.height(6.dp))
                AssistChip(
                    onClick = { selectedId.value = null },
                    label = { Text(text = header) },
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The chip row scrolls sideways with its own remembered scroll state, so extra chips
            // never wrap onto a second line.
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Disabled while selectedId is already null, since all books are then shown and a
                // click would change nothing.
                AssistChip(
                    onClick = { selectedId.value = null },
                    label = { Text(text = stringResource(R.string.calendar_export_all_books)) },
                    enabled = selectedId.value != null,
                )
                // Reading book.value once into a local gives a smart-cast non-null Book that the
                // click lambda captures.
                val currentBook = book.value
                if (currentBook != null) {
                    // Enabled only when the filter differs from this book: with selectedId 5 and
                    // book id 5 the chip is disabled; with null or 3 it is enabled.
                    AssistChip(
                        onClick = { selectedId.value = currentBook.id },
                        label = { Text(text = stringResource(R.string.calendar_export_action_selected)) },
                        enabled = selectedId.value != currentBook.id,
                    )
                }
                // The wrapping Box gives the DropdownMenu its anchor, so the menu opens at the
                // arrow chip.
                Box(modifier = Modifier.wrapContentSize()) {
                    AssistChip(
                        onClick = { expanded.value = !expanded.value },
                        label = { Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = header) },
                    )
                    DropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                    ) {
                        // Choosing this item clears the current filter, raises pickerVisible so a
                        // picker can be shown, and closes the menu in one click.
                        DropdownMenuItem(
                            text = { Text(text = stringResource(R.string.calendar_export_action_selected)) },
                            onClick = {
                                selectedId.value = null
                                pickerVisible.value = true
                                expanded.value = false
                            },
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            Box(modifier = Modifier.fillMaxWidth()) {
                // The branch is chosen by enum ordinal: 0 shows the heatmap, 1 the month grid, and
                // any other ordinal throws NoWhenBranchMatchedException.
                when (viewMode.value.ordinal) {
                    0 -> {
                        // Reduces each day's details to just its label string, keeping the same
                        // day keys.
                        val labels = reviewData.detailsByDay.mapValues { it.value.label }
                        // Arguments are positional; the first day callback only moves
                        // selectedDate, while the second also records selectedDay and opens the
                        // dialog.
                        HeatmapCalendar(
                            reviewData.markedDays,
                            null,
                            { day: Calendar -> selectedDate.value = day },
                            { day: Calendar ->
                                selectedDay.value = day
                                dialogOpen.value = true
                            },
                            currentMonth.value,
                            { month: Calendar -> currentMonth.value = month },
                            reviewData.colorByDay,
                            labels,
                        )
                    }
                    1 -> {
                        val labels = reviewData.detailsByDay.mapValues { it.value.label }
                        // Takes the same marked days, colours, labels and callbacks as the
                        // heatmap, plus per-day counts and entries.
                        CalendarMonthGrid(
                            reviewData.markedDays,
                            reviewData.countByDay,
                            reviewData.entriesByDay,
                            reviewData.colorByDay,
                            labels,
                            null,
                            { day: Calendar -> selectedDate.value = day },
                            { day: Calendar ->
                                selectedDay.value = day
                                dialogOpen.value = true
                            },
                            currentMonth.value,
                            { month: Calendar -> currentMonth.value = month },
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Legend swatches use the heatmap colour at increasing opacity (0.35, 0.62, then
            // full), plus a faint primary tint for today.
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LegendItem(stringResource(R.string.session_1_session), HeatmapColor.copy(alpha = 0.35f))
                LegendItem(stringResource(R.string.rewards_sessions_2_3), HeatmapColor.copy(alpha = 0.62f))
                LegendItem(stringResource(R.string.rewards_sessions_4_plus), HeatmapColor)
                LegendItem(
                    stringResource(R.string.label_today),
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.18f),
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Passes the constructor's selector and colors through unchanged.
            MonthStatsSection(selector, colors)
            Spacer(modifier = Modifier.height(16.dp))
            // Calendar.MONTH is zero-based, so January arrives here as 0.
            val year = currentMonth.value.get(Calendar.YEAR)
            val month = currentMonth.value.get(Calendar.MONTH)
            MonthSwitcher(
                year,
                events,
                month,
                {
                    // Cloning before add matters: editing the held Calendar in place would write
                    // nothing to the state. Calendar.add also rolls the year, so January minus one
                    // month gives December of the previous year.
                    val previous = (currentMonth.value.clone() as Calendar).apply { add(Calendar.MONTH, -1) }
                    currentMonth.value = previous
                    // The selected date follows the month change and takes the same Calendar
                    // object, so it keeps the old day-of-month where that month allows it.
                    selectedDate.value = previous
                },
                {
                    val next = (currentMonth.value.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
                    // Same as going back: December plus one month becomes January of the next
                    // year.
                    currentMonth.value = next
                    selectedDate.value = next
                },
                { monthIndex: Int ->
                    val chosen = (currentMonth.value.clone() as Calendar).apply { add(Calendar.MONTH, monthIndex - get(Calendar.MONTH)) }
                    // The offset monthIndex minus the current month keeps the year unchanged: with
                    // March (2) shown and index 7 chosen, add(5) lands on August of the same year.
                    currentMonth.value = chosen
                    selectedDate.value = chosen
                },
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The footer always closes the column, whichever view mode is active.
            Text(
                text = stringResource(R.string.calendar_generated_footer),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
