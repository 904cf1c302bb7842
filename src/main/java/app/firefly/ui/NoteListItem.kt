/*
 * Composes one row of a lazy list. It takes `notes[index]`, looks up its `Book` in `booksById` and
 * passes both to `NoteItem` with four callbacks. Each callback sits in its own composer slot and
 * is rebuilt only when one of its keys changes, so an unchanged note reuses the same instances on
 * recomposition.
 */
package app.firefly.ui

import android.content.Context
import app.compose.Composer
import app.compose.ComposerDefaults
import app.compose.MutableStateValue
import app.dispatch.CoroutineScope
import app.lazy.ItemScope
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookNote
import com.zalnelor.fireflybookdiary.ui.calendar.CallbackAction

class NoteListItem(
    val notes: List<BookNote>,
    val booksById: Map<Int, Book>,
    val onNoteClick: (BookNote) -> Unit,
    val scope: CoroutineScope,
    val context: Context,
    val filterText: String,
    val sortKey: String,
    val expandedState: MutableStateValue<Boolean>,
    val actions: BookViewModel,
    val isEnabled: MutableStateValue<Boolean>,
) : kotlin.jvm.internal.Lambda<Unit>(4), (ItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: ItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Fills the `itemScope` field (4 changed, 2 same) and the `index` field (32 changed, 16
        // same) only when the caller left them unset.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skips only when the masked flags equal 146 (2 + 16 + 128), meaning `itemScope` and
        // `index` are both unchanged. A new index sets 32 instead of 16, so the body runs and
        // reads the new note.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // `index` must lie within `notes`, or this access throws.
            val note = notes[index]
            composer.startReplaceGroup(-1366025805)
            // A note whose `bookId` is absent from the map yields null, which `NoteItem` receives
            // as is.
            val book = booksById[note.bookId]
            // The non-short-circuit `or` runs every `changed` call each time. This keeps each
            // key's slot in step.
            val clickChanged = composer.changed(onNoteClick) or composer.changed(note)
            var onClick = composer.rememberedValue()
            val empty = ComposerDefaults.empty
            if (clickChanged || onClick === empty) {
                onClick = CallbackAction(2, onNoteClick, note)
                composer.updateRememberedValue(onClick)
            }
            // Instances use `changedInstance`, while strings and the note use `changed`. Any of
            // these six changing rebuilds the export action.
            val exportChanged = composer.changedInstance(scope) or
                composer.changedInstance(context) or
                composer.changedInstance(booksById) or
                composer.changed(filterText) or
                composer.changed(sortKey) or
                composer.changed(note)
            var onExportClick = composer.rememberedValue()
            if (exportChanged || onExportClick === empty) {
                onExportClick = NoteExportAction(
                    note,
                    scope,
                    isEnabled,
                    context,
                    booksById,
                    filterText,
                    sortKey,
                )
                composer.updateRememberedValue(onExportClick)
            }
            // `NoteItem` receives the negation of `isEnabled.value`: a false value passes true.
            val enabled = !isEnabled.value
            val dropdownChanged = composer.changed(expandedState) or composer.changed(note)
            var dropdownContent = composer.rememberedValue()
            if (dropdownChanged || dropdownContent === empty) {
                dropdownContent = BookNoteAction(note, expandedState, 0)
                composer.updateRememberedValue(dropdownContent)
            }
            val actionsChanged = composer.changedInstance(actions) or composer.changed(note)
            var content = composer.rememberedValue()
            if (actionsChanged || content === empty) {
                content = BookNoteIdAction(actions, note, 0)
                composer.updateRememberedValue(content)
            }
            NoteItem(
                note,
                book,
                onClick as () -> Unit,
                onExportClick as () -> Unit,
                enabled,
                dropdownContent as () -> Unit,
                content as () -> Unit,
                composer,
                0,
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
