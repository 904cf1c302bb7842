/*
 * Extends a lazy list with selectable rows that write the user's choice back into a MutableState
 * owned by the caller. Names and books use a multi-select set that each click grows or shrinks by
 * one entry, while cards use a single selected index. Rows read selection.value while composing,
 * so every write recomposes them and updates their checked look.
 */
package app.firefly.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cards.CardItem
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.UnlockedCard

/** One checkbox row per name; a name counts as selected regardless of letter case. */
internal fun LazyListScope.nameCheckboxItems(
    items: List<String>,
    selection: MutableState<Set<String>>,
) {
    items(items) { title ->
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Matching ignores case, so with selection {"dune"} the row "Dune" shows as checked.
            val checked = selection.value.any { it.equals(title, ignoreCase = true) }
            Checkbox(
                checked = checked,
                onCheckedChange = { isChecked ->
                    selection.value = if (isChecked) {
                        // This branch runs only when no case variant is present, so adding the
                        // title as written cannot create a case duplicate.
                        selection.value + title
                    } else {
                        // Removes every case variant of the title, so unchecking "Dune" also drops
                        // "dune".
                        selection.value.filterNot { it.equals(title, ignoreCase = true) }.toSet()
                    }
                },
            )
            Text(title, style = MaterialTheme.typography.bodyLarge)
        }
    }
}

/** Unlocked cards; clicking one makes its index the selected one. */
internal fun LazyListScope.unlockedCardItems(
    items: List<UnlockedCard>,
    selection: MutableState<Int>,
) {
    // The selection is a position in items, so a reordered or filtered list moves it to whichever
    // card now sits at that index.
    itemsIndexed(items) { index, card ->
        CardItem(card, index == selection.value) { selection.value = index }
    }
}

/** Books that can be toggled in and out of the selected id set. */
internal fun LazyListScope.bookSelectionItems(
    items: List<Book>,
    selection: MutableState<Set<String>>,
) {
    items(items) { book ->
        val checked = selection.value.contains(book.id)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The lambda uses the checked value captured at composition, which stays
                    // current because each change to selection recomposes this row.
                    selection.value = if (checked) selection.value - book.id else selection.value + book.id
                }
                .padding(horizontal = 4.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The whole row handles the click, so the icon only shows state and has no description
            // of its own.
            Icon(
                if (checked) Icons.Filled.CheckBox else Icons.Filled.CheckBoxOutlineBlank,
                contentDescription = null,
                tint = if (checked) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // A weight of 1 gives the text column all the width the icon leaves.
            Column(Modifier.weight(1f)) {
                Text(book.title, fontWeight = FontWeight.SemiBold, maxLines = 2)
                // The author line is skipped when blank, so the row then shows only the title.
                if (book.author.isNotBlank()) {
                    Text(
                        book.author,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
