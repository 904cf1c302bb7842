/*
 * Moves one book before or after another inside a shelf's saved manual order, then saves the whole
 * order map.
 */
package app.firefly.ui

import kotlinx.coroutines.flow.first

internal suspend fun BookViewModel.moveBookInShelf(
    collectionName: String,
    bookIds: List<Int>,
    droppedBookId: Int,
    targetBookId: Int,
    placeAfter: Boolean
) {
    // A name that yields no shelf key leaves the order unchanged.
    val key = BookViewModel.shelfKey(collectionName) ?: return
    val order = userPreferences.manualShelfBookOrderJson.first().parseBookOrder().toMutableMap()
    val existing = order[key].orEmpty()
    // Saved order comes first and unseen ids are appended, with duplicates dropped, so the moved
    // ids are always present.
    val orderedIds = (existing + bookIds).distinct().toMutableList()
    val fromIndex = orderedIds.indexOf(droppedBookId)
    val rawTargetIndex = orderedIds.indexOf(targetBookId)
    if (fromIndex < 0 || rawTargetIndex < 0 || fromIndex == rawTargetIndex) return

    val moved = orderedIds.removeAt(fromIndex)
    // Example: for [A,B,C,D], dropping A on C gives from 0 and target 2. Removing A leaves [B,C,D]
    // with C at 1, and placeAfter inserts at 2, giving [B,C,A,D].
    val adjustedTargetIndex = if (fromIndex < rawTargetIndex) rawTargetIndex - 1 else rawTargetIndex
    val insertIndex = (if (placeAfter) adjustedTargetIndex + 1 else adjustedTargetIndex).coerceIn(0, orderedIds.size)
    orderedIds.add(insertIndex, moved)
    order[key] = orderedIds
    saveBookOrder(order)
}
