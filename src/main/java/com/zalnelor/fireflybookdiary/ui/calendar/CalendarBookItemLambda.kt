/*
 * Draws one item of a calendar book list for a given index, picking a selectable book row, an
 * expandable detail card or a grid cell by caseIndex. The caller puts list data in books and a
 * click callback in onBookClick. Each case reads its own extra inputs from the untyped sourceState
 * and targetState slots through casts. The secondary constructor fills those slots the way the
 * detail-card case expects them.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bookgrid.bookGridItem
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.FireflyGridSize
import com.zalnelor.fireflybookdiary.data.FireflyGridStyle

/**
 * Item content for the calendar's lazy book lists, chosen by [caseIndex]:
 * 0 is a selectable book row, 1 an expandable detail card, anything else a grid cell.
 */
class CalendarBookItemLambda(val books: List<Any>, val onBookClick: Function1<Any, Unit>, val sourceState: Any?, val targetState: Any?, val caseIndex: Int) {

    /**
     * Puts expandedStates in sourceState and onToggle in targetState, and fixes caseIndex to 1, so
     * the detail-card branch finds both where it casts them.
     */
    constructor(
        books: List<Any>,
        expandedStates: SnapshotStateMap<Any, Boolean>,
        onBookClick: Function1<Any, Unit>,
        onToggle: Function1<Any, Unit>
    ) : this(books, onBookClick, expandedStates, onToggle, 1)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(
        scope: Any,
        index: Int
    ) {
        // Each branch casts books[index] and both slots to its own types. A mismatch throws
        // ClassCastException, and an index outside books throws IndexOutOfBoundsException.
        when (caseIndex) {
            0 -> {
                val book = books[index] as Book
                val colorScheme = targetState as ColorScheme
                // In the row case, sourceState holds the selected book id, which may be null, and
                // targetState holds the ColorScheme.
                val selectedBookId = sourceState as Int?
                Surface(
                    modifier = Modifier.fillMaxWidth().clickable { onBookClick(book) },
                    shape = RoundedCornerShape(20.dp),
                    color = if (selectedBookId == null || book.id != selectedBookId) {
                        colorScheme.surfaceVariant.copy(alpha = 0.36f)
                    } else {
                        colorScheme.primaryContainer.copy(alpha = 0.78f)
                    }
                ) {
                    CalendarBookRowContent(book, colorScheme)()
                }
            }
            1 -> {
                val detail = books[index] as CalendarBookDetail
                // A bookId missing from the map reads as null, and comparing with true turns that
                // into collapsed, so a new detail starts closed.
                val expanded = (sourceState as SnapshotStateMap<Any, Boolean>)[detail.bookId] == true
                val expandedStates = sourceState
                val onToggle = targetState as Function1<Any, Unit>
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f))
                ) {
                    // Passes the Card's ColumnScope as this, so the detail content lays out inside
                    // the card's column.
                    CalendarBookDetailContent(expanded, detail, onBookClick, expandedStates, onToggle)(this)
                }
            }
            else -> {
                val book = books[index] as Book
                // Reading value during composition subscribes this item to both grid states, so a
                // size or style change recomposes the cell.
                val size = (sourceState as State<FireflyGridSize>).value
                val style = (targetState as State<FireflyGridStyle>).value
                bookGridItem(book = book, size = size, onClick = { onBookClick(book) }, style = style)
            }
        }
    }
}
