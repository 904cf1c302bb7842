/*
 * Draws the row at rowIndex from the precomputed shelfRows list; every slot, filled or empty,
 * takes weight 1, so tile widths depend only on the configured column count.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.data.FireflyGridSize

/**
 * One shelf row: a weighted tile per item, followed by empty weighted spacers up
 * to the configured column count so shorter rows keep the grid alignment.
 */
@Composable
internal fun ShelfRowContent(
    rowIndex: Int,
    shelfRows: ArrayList<List<CollectionItem>>,
    listState: ShelfListState,
    focusedHeaderItem: MutableState<Boolean>,
    actionQueue: String,
    onTileClick: (CollectionItem) -> Unit,
    focusState: MutableState<*>,
    columnsConfiguredGrid: State<FireflyGridSize>,
) {
    // rowIndex must be a valid index into shelfRows; an out-of-range value throws.
    val row = shelfRows[rowIndex]
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        row.forEach { item ->
            val key = getFireflyKey(item)
            // focusedHeaderItem is read here, so a change to it recomposes the row.
            ShelfOption(
                itemKey = key,
                listState = listState,
                focusedHeaderItem = focusedHeaderItem.value,
                modifier = Modifier.weight(1f),
            ) {
                Book_row_content(item = item, queue = actionQueue, onClick = onTileClick, focusState = focusState)
            }
        }
        // With 3 configured columns and a 2-item row this adds one spacer; if the row holds more
        // items than columns the count is negative and repeat adds none.
        repeat(columnsConfiguredGrid.value.shelfColumns - row.size) {
            Spacer(Modifier.weight(1f))
        }
    }
}
