/*
 * Builds two calendar composables: an action bar for sharing or dismissing a chosen day, and a
 * week grid of book cells. CalendarDayContent keeps one CalendarDayCallback across recompositions
 * and passes it, with the current sharing flag, to CalendarShareActions. WeekContent sizes the
 * cells from the width it is given. It then draws a header row of day names and one row per week,
 * colouring each cell by its read count and whether it is marked or selected. The only state
 * involved is what callers pass in.
 */
package app.firefly.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.calendar.BookItem
import calendar.CalendarDayCell
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarDayCallback
import kotlinx.coroutines.CoroutineScope
import theme.AccentColor

/**
 * Панель отправки календаря; обработчик нажатия запоминается по своим входным данным.
 */
@Composable
fun CalendarDayContent(
    scope: CoroutineScope,
    context: Context,
    readCounts: Map<String, Int>,
    selectedId: String,
    extra: String,
    shareState: MutableState<*>,
    onDismiss: () -> Unit,
    isSharingState: MutableState<Boolean>
) {
    // Reading the value here ties this composable to isSharingState, so a change to the flag
    // recomposes it and updates the buttons.
    val isSharing = isSharingState.value
    // isSharingState is not a remember key because the callback gets the state holder itself
    // rather than its value. A flag change therefore never forces a new callback, while a change
    // to any keyed input, such as a different selectedId, does.
    val onShare = remember(scope, context, readCounts, selectedId, extra, shareState) {
        CalendarDayCallback(shareState, scope, isSharingState, context, readCounts, selectedId, extra)
    }
    CalendarShareActions(isSharing, onShare, onDismiss, null)
}

/**
 * Сетка недель: строка коротких названий дней и по строке ячеек на неделю.
 * Фон ячейки зависит от значения в [readCounts] и от того, входит ли она в [selectedSet];
 * рамка выделяет [selectedId].
 */
@Composable
fun BoxWithConstraintsScope.WeekContent(
    books: List<List<BookItem?>>,
    context: Context,
    readCounts: Map<String, Int>,
    selectedSet: Set<String>,
    selectedId: String,
    favoriteCounts: Map<String, Int>,
    onBookTap: (BookItem) -> Unit,
    onBookLongTap: (BookItem) -> Unit
) {
    // Семь колонок, но не шире 50dp на ячейку.
    val cellSize = (maxWidth / 7).coerceAtMost(50.dp)
    // One shape instance is created here and shared by every cell in the grid.
    val cellShape = RoundedCornerShape(15.dp)
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header and every week row are exactly seven cells wide, so the columns line up. For
        // example, a maxWidth of 280dp gives 40dp cells and 280dp rows, while 420dp is capped to
        // 50dp cells and 350dp rows, which the Column centres.
        Row(Modifier.width(cellSize * 7)) {
            // The day-name array is loaded once per Context instead of on every recomposition.
            val dayNames = remember(context) {
                context.resources.getStringArray(R.array.days_of_week_short).toList()
            }
            for (name in dayNames) {
                Text(
                    text = name,
                    modifier = Modifier.size(cellSize, 24.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.72f),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        // Each inner list is one week, and null entries stand for empty slots.
        for (week in books) {
            Row(Modifier.width(cellSize * 7)) {
                for (item in week) {
                    if (item != null) {
                        // A book id that is missing from readCounts counts as level 0.
                        val level = readCounts[item.id] ?: 0
                        val isMarked = selectedSet.contains(item.id)
                        val isSelected = item.id == selectedId
                        // The order of the branches matters: any level of 1 or more wins over
                        // marking. A marked cell at level 2 shows alpha 0.58, and only marked
                        // cells at level 0 or below get 0.42. Every level of 3 or more shares the
                        // 0.86 shade.
                        val background = when {
                            level >= 3 -> AccentColor.copy(alpha = 0.86f)
                            level == 2 -> AccentColor.copy(alpha = 0.58f)
                            level == 1 -> AccentColor.copy(alpha = 0.3f)
                            isMarked -> AccentColor.copy(alpha = 0.42f)
                            else -> MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.18f)
                        }
                        // The selected border wins over the marked border, and the border does not
                        // depend on the read level.
                        val border = when {
                            isSelected -> MaterialTheme.colorScheme.primary.copy(alpha = 0.75f)
                            isMarked -> AccentColor.copy(alpha = 0.46f)
                            else -> MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.18f)
                        }
                        CalendarDayCell(
                            item,
                            cellSize,
                            cellShape,
                            isMarked,
                            isSelected,
                            favoriteCounts[item.id] ?: 0,
                            background,
                            border,
                            onBookTap,
                            onBookLongTap
                        )
                    } else {
                        // An empty box of the same size keeps the following cells in their weekday
                        // columns.
                        Box(Modifier.size(cellSize))
                    }
                }
            }
        }
    }
}
