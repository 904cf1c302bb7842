/*
 * Renames a manual shelf or updates its notes and color, then carries a real name change through
 * to the books that use it and to the selected shelf. The stored shelf list is rewritten first. If
 * the old and new names differ only in letter case, the function stops there. Otherwise it renames
 * the collection, rewrites the matching book labels and moves the selection.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ManualShelf
import kotlinx.coroutines.flow.first

private suspend fun BookViewModel.renameShelf(
    oldName: String,
    targetName: String,
    notes: String?,
    color: String?,
) {
    val now = System.currentTimeMillis()
    val existing = parseManualShelves(settings.getManualShelvesJson().first())
    // When no stored shelf matches, a fresh shelf named oldName is used, so the save below still
    // creates an entry.
    val previous = existing.firstOrNull { it.name.equals(oldName, ignoreCase = true) }
        ?: ManualShelf(name = oldName)
    val updated =
        previous.copy(
            name = targetName,
            notes = notes?.trim()?.takeIf { entry -> entry.isNotEmpty() },
            color = color?.trim()?.takeIf { entry -> entry.isNotEmpty() },
            updatedAt = now,
        )
    // Drops both the old entry and any shelf already named targetName, so the saved list keeps one
    // shelf per name ignoring case, with the updated one first.
    val preservedExisting =
        existing.filter { existingShelf ->
            !existingShelf.name.equals(oldName, ignoreCase = true) &&
                !existingShelf.name.equals(targetName, ignoreCase = true)
        }
    saveManualShelves(listOf(updated) + preservedExisting)
    // A rename that only changes case ends here, so book labels and the selected shelf keep their
    // old casing.
    if (oldName.equals(targetName, ignoreCase = true)) return

    renameCollection(oldName, targetName)
    bookDao.getAllBooks().first()
        .filter { book: Book ->
            book.collections.any { label -> label.equals(oldName, ignoreCase = true) }
        }
        .forEach { book ->
            val renamedCollections =
                book.collections.map { label ->
                    if (label.equals(oldName, ignoreCase = true)) targetName else label
                }
            // Labels equal to oldName ignoring case become targetName, then the whole list goes
            // through normalizeTags.
            bookDao.updateBook(book.copy(collections = normalizeTags(renamedCollections)))
        }
    if (_selectedShelf.value.equals(oldName, ignoreCase = true)) {
        _selectedShelf.value = targetName
    }
}
