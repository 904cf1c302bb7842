/*
 * Returns a lazy-list item lambda that takes an index, fetches that note entry and wraps it in a
 * card. The translucent flag switches the whole style. When it is set, the card has 26 dp corners,
 * 74% surface alpha, no elevation and a faint secondary border. Otherwise it has 22 dp corners, an
 * opaque surface, 2 dp elevation and no border.
 */
package app.firefly.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The index must lie within entries, because an out-of-range index makes the list lookup throw.
 */
internal fun noteEntryItemContent(
    entries: List<NoteListEntry>,
    translucent: Boolean,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val entry = entries[index]
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(if (translucent) 26.dp else 22.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (translucent) {
                MaterialTheme.colorScheme.surface.copy(alpha = 0.74f)
            } else {
                MaterialTheme.colorScheme.surface
            },
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = if (translucent) 0.dp else 2.dp),
        border = if (translucent) {
            BorderStroke(1.dp, MaterialTheme.colorScheme.secondary.copy(alpha = 0.24f))
        } else {
            null
        },
    ) {
        NoteListEntryContent(entry)
    }
}
