package app.firefly.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates

/**
 * Kind 0 handles a back press: it clears the selection first, then collapses the expanded
 * state, and only otherwise calls [onBack]. Any other kind computes the responder-local rect.
 */
fun BackHandlerFunction(
    kind: Int,
    onBack: (() -> Unit)?,
    selected: MutableState<Int?>?,
    expanded: MutableState<Boolean>?,
    responder: DelegatableNode?,
    coordinates: LayoutCoordinates?,
    localRectProvider: (() -> Rect?)?,
): Any? {
    return when (kind) {
        0 -> {
            // One press undoes only one level: the selection first, then the expanded state, and
            // only then the back action.
            when {
                // Kind 0 needs a non-null selected state. Expanded is read only when nothing is
                // selected, and onBack only when neither applies.
                selected!!.value != null -> selected.value = null
                expanded!!.value -> expanded.value = false
                else -> onBack!!()
            }
            Unit
        }

        else -> localRect(responder!!, coordinates!!, localRectProvider!!)
    }
}

/** Maps the rect supplied for [coordinates] into the responder's own layout coordinates. */
private fun localRect(
    responder: DelegatableNode,
    coordinates: LayoutCoordinates,
    localRectProvider: () -> Rect?,
): Rect? {
    val rect = localRectProvider() ?: return null
    // Detached coordinates have no position to map from, so the result is null.
    if (!coordinates.isAttached) return null
    // Only the corner is mapped and the size is copied as is, so the result assumes no scaling
    // between the two layouts.
    val topLeft = responder.requireLayoutCoordinates().localPositionOf(coordinates, rect.topLeft)
    return Rect(topLeft, rect.size)
}
