/*
 * Assembles the header composable for one manual shelf and passes its subtitle, icon, accent
 * color, items and pinned flag to ShelfBookCard. The subtitle is the shelf's non-blank
 * description, or a label built from the book count. countsState and itemsState are read inside
 * the lambda, so the header recomposes when either changes. A tap reports the raw shelfId.
 */
package app.firefly.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.ManualShelf

internal fun shelfHeaderContent(
    shelfId: String,
    currentShelf: ManualShelf,
    selectedShelfId: String?,
    onShelfClick: (String) -> Unit,
    countsState: State<Map<String, Int>>,
    itemsState: MutableState<List<Any>>,
    shelfActions: ManualShelfActions,
    menuState: MutableState<*>,
): @Composable () -> Unit = {
    // A blank description falls back to the book count label
    val subtitle = currentShelf.description?.takeIf { it.isNotBlank() } ?: run {
        // A shelf missing from the counts map counts as 0.
        val bookCount = countsState.value[shelfId] ?: 0
        // A count of 0 shows the generic personal-shelf label. A count of 3 uses the plural
        // resource with 3 as both quantity and argument.
        if (bookCount == 0) {
            stringResource(R.string.collections_personal_shelf)
        } else {
            pluralStringResource(R.plurals.collections_books_count, bookCount, bookCount)
        }
    }
    val shelfIcon = getShelfIcon(currentShelf)
    val selected = selectedShelfId == toSlug(shelfId)
    val accentColor = shelfAccentColor(currentShelf)
    val itemList = collectionItems(shelfId, itemsState.value)
    val pinned = currentShelf.isPinned
    ShelfBookCard(
        id = shelfId,
        subtitle = subtitle,
        icon = shelfIcon,
        selected = selected,
        accentColor = accentColor,
        items = itemList,
        pinned = pinned,
        onClick = { onShelfClick(shelfId) },
        optionsItem = {
            ShelfOptionPlaceholder(
                actions = shelfActions,
                collectionId = shelfId,
                shelf = currentShelf,
                menuState = menuState,
            )
        },
    )
}
