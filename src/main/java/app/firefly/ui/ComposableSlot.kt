/*
 * Chooses one of several wrappers for a stored composable lambda when it is composed; the index is
 * fixed at construction, so every call to Content uses the same wrapper.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Places [content] inside the layout selected by [index]. */
internal class ComposableSlot(
    private val index: Int,
    private val content: @Composable () -> Unit,
) {
    @Composable
    fun Content() {
        // Indices 5 and anything outside 0 to 6 match no branch, so Content then emits nothing at
        // all.
        when (index) {
            0, 1, 6 -> Box(contentAlignment = Alignment.Center) {
                content()
            }
            2 -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                content()
            }
            3 -> Column {
                content()
            }
            // Index 4 adds no wrapper, so the children join the caller's own layout.
            4 -> content()
        }
    }
}
