/*
 * Renders one row of a lazy book grid. When invoked with a row index, it takes that row's books
 * from bookRows and wraps each in a ShelfEntry of equal weight, passing a drag flag. It then pads
 * the row with weighted spacers up to the column count held in gridColumns.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.FireflyGridSize

class BookRowContent(
    val bookRows: ArrayList<List<Book>>,
    val isEditMode: Boolean,
    val selectedBookIds: BookSelection,
    val selectionMode: MutableState<ShelfSort>,
    val currentShelfId: String,
    val navController: (String) -> Unit,
    val gridColumns: State<FireflyGridSize>,
    val dragState: State<*>,
    val onBookClick: BookClickHandler
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, rowIndex: Int) {
        // Throws IndexOutOfBoundsException when rowIndex is outside bookRows, so callers must
        // supply the lazy list's indices for these rows.
        val bookRow = bookRows[rowIndex]

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            for (bookData in bookRow) {
                // Dragging is enabled only in edit mode while the sort is MANUAL; the flag depends
                // on no per-book data, so every book in the row gets the same value.
                val enableDrag = isEditMode && selectionMode.value == ShelfSort.MANUAL

                ShelfEntry(bookData.id, selectedBookIds, enableDrag, modifier = Modifier.weight(1f)) {
                    ShelfBook(currentShelfId, bookData, navController, gridColumns, dragState, onBookClick)
                }
            }
            // Fill the remaining columns so every row keeps the same book width
            val missingColumns = gridColumns.value.bookColumns - bookRow.size
            // For example, with 4 book columns and a 3-book row, one spacer is added; a row longer
            // than the column count gives a negative count, and repeat then adds nothing.
            repeat(missingColumns) {
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
