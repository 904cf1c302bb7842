/*
 * Renders one item of a lazy list in one of two layouts, chosen by mode. When mode is 0, the row
 * is a list of manual shelves laid out in equal-weight columns and padded with spacers up to the
 * grid's column count. Any other mode treats the row as a single smart collection. Both paths wrap
 * their content in ShelfOption, using the key computed for the shelf or collection, the active key
 * and the manual-mode flag.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.data.FireflyGridSize
import com.zalnelor.fireflybookdiary.data.ManualShelf

class ShelfRowContent2(
    private val rows: List<Any?>,
    private val activeKey: DashboardState,
    private val manualShelfMode: MutableState<Boolean>,
    private val onShelfClickPrefix: String,
    private val onShelfDelete: (Any?) -> Unit,
    private val onShelfEdit: State<Any?>,
    private val onShelfReorder: MutableState<Any?>,
    private val gridSize: State<*>,
    private val mode: Int
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        if (mode == 0) {
            // This cast is unchecked, so in mode 0 every entry in rows must be a
            // List<ManualShelf>, or the failure shows up later during iteration.
            val shelfRows = rows[index] as List<ManualShelf>
            val rowShelves = shelfRows
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                val rowShelves2 = rowShelves
                for (shelf: ManualShelf in rowShelves2) {
                    val name = shelf.name
                    val key = getManualKey(shelf)
                    val shelfMode = getBooleanValue(manualShelfMode)
                    // Each shelf gets weight 1f, so the shelves and the padding spacers share the
                    // row width equally.
                    ShelfOption(key, activeKey, shelfMode, Modifier.weight(1f)) {
                        ShelfItemContent(name, shelf, onShelfClickPrefix, onShelfDelete, onShelfEdit, onShelfReorder)
                    }
                }
                // For example, with shelfColumns = 3 and 2 shelves, one spacer is added. If there
                // are more shelves than columns, the count is negative and repeat draws nothing.
                val emptySlots = (gridSize.value as FireflyGridSize).shelfColumns - rowShelves2.size
                repeat(emptySlots) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        } else {
            // Any mode other than 0 expects a DateFilter at this index, or the cast throws
            // ClassCastException.
            val rowItem = rows[index] as DateFilter
            val collection = rowItem
            val key = getSmartCollectionKey(collection)
            val shelfMode = getBooleanValue(manualShelfMode)
            // This cast throws if gridSize is a read-only State rather than a MutableState.
            val gridState = gridSize as MutableState<*>
            // No weight modifier is passed here, unlike the shelves in mode 0, because the
            // collection occupies the whole item on its own.
            ShelfOption(key, activeKey, shelfMode) {
                CollectionsSection(collection, onShelfClickPrefix, onShelfDelete, onShelfEdit, onShelfReorder, gridState)
            }
        }
    }
}
