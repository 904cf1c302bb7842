package app.firefly.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent

/** One icon of the shelf editor: the key stored as ManualShelf.iconImagePath, its drawable and label. */
data class ShelfIconSpec(val key: String, val iconRes: Int, val titleRes: Int)

/**
 * Drag state of a reorderable shelf or book list (ShelfUi.ReorderableItem). Items report their
 * bounds; a drag moves the dragged item by the finger's travel and marks the item under
 * its centre as the target. Ending the drag over a target calls [onMove] with the positions of
 * the dragged and the target item in the items' on-screen order.
 */
class DragReorderState(private val onMove: (Int, Int) -> Unit) {
    val draggedKey: MutableState<Any?> = mutableStateOf(null)
    val targetKey: MutableState<Any?> = mutableStateOf(null)
    private val offset = mutableStateOf(Offset.Zero)
    val dragOffset: Offset get() = offset.value
    private val bounds = LinkedHashMap<Any, Rect>()

    fun updateItemBounds(key: Any, coordinates: LayoutCoordinates) {
        bounds[key] = coordinates.boundsInParent()
    }

    fun startDrag(key: Any) {
        draggedKey.value = key
        targetKey.value = null
        offset.value = Offset.Zero
    }

    fun dragBy(amount: Offset) {
        val key = draggedKey.value ?: return
        offset.value += amount
        val rect = bounds[key] ?: return
        val centre = rect.center + offset.value
        targetKey.value = bounds.entries.firstOrNull { (k, r) -> k != key && r.contains(centre) }?.key
    }

    fun endDrag() {
        val key = draggedKey.value
        val target = targetKey.value
        draggedKey.value = null
        targetKey.value = null
        offset.value = Offset.Zero
        if (key == null || target == null) return
        val order = bounds.entries.sortedWith(compareBy({ it.value.top }, { it.value.left })).map { it.key }
        val from = order.indexOf(key)
        val to = order.indexOf(target)
        if (from >= 0 && to >= 0 && from != to) onMove(from, to)
    }
}

/** Books carry no change time of their own; the shelf lists take the time the book was added. */
internal val com.zalnelor.fireflybookdiary.data.Book.updatedAt: Long get() = dateAdded
