/*
 * Draws one entry of a note list: invoke takes a scope, an index, a composer and a change mask,
 * and renders notes[index]. Kind 0 treats the entry as a BookNote and shows
 * BookNoteItems.BookNoteItem. Kind 1 treats it as a VoiceNote and shows
 * BookComposables.VoiceNoteItem, with a selected flag taken from selectedState. In both kinds the
 * object from composer.h() is reused as a callback; a new action is built and passed to composer.G
 * only when its inputs changed or h() returned n2.u_2.a.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.BookNote
import com.zalnelor.fireflybookdiary.data.VoiceNote
import kotlin.jvm.internal.Lambda

class NoteListItemLambda : Lambda<Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    val kind: Int
    /**
     * Read at p2's index. Elements must be BookNote for kind 0 and VoiceNote for kind 1, or the
     * cast throws; an out-of-range index throws IndexOutOfBoundsException.
     */
    val notes: List<*>
    val viewModel: BookViewModel
    /**
     * Kind 1 compares its value, read as Int?, with each note's id; kind 0 only passes it into
     * BookNoteAction.
     */
    val selectedState: n2.g2_2<*>

    /**
     * Putting selectedState before viewModel selects kind 0 (BookNote); the constructor below
     * takes them swapped and selects kind 1 (VoiceNote).
     */
    constructor(notes: List<*>, selectedState: n2.g2_2<*>, viewModel: BookViewModel) : super(4) {
        this.kind = 0
        this.notes = notes
        this.selectedState = selectedState
        this.viewModel = viewModel
    }

    constructor(notes: List<*>, viewModel: BookViewModel, selectedState: n2.g2_2<*>) : super(4) {
        this.kind = 1
        this.notes = notes
        this.viewModel = viewModel
        this.selectedState = selectedState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as u0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n2.v_2
                val changed = (p4 as Number).toInt()
                var i: Int
                // If bits 1–2 of changed are clear, they are filled with 4 or 2 from
                // composer.M(scope); if bits 4–5 are clear, they are filled with 32 or 16 from
                // composer.j(index).
                if ((changed and 6) == 0) {
                    i = (if (composer.M(scope)) 4 else 2) or changed
                } else {
                    i = changed
                }
                if ((changed and 0x30) == 0) {
                    i = i or if (composer.j(index)) 32 else 16
                }
                // Example: changed = 0 with both checks false gives i = 2 | 16 = 18; 18 and 0x93
                // is 18, not 146, so E gets (0, true). changed = 146 keeps i = 146, and E gets (0,
                // false).
                if (composer.E(i and 1, (i and 0x93) != 146)) {
                    val note = notes[index] as BookNote
                    composer.N(75992045)
                    val state = selectedState
                    val selectChanged = composer.M(state) or composer.M(note)
                    var onSelect = composer.h()
                    val empty = n2.u_2.a
                    // Including note in this check matters: without it, a reused callback would
                    // keep acting on the note that was previously at this index.
                    if (selectChanged || onSelect === empty) {
                        onSelect = BookNoteAction(note, state, 1)
                        composer.G(onSelect)
                    }
                    val model = viewModel
                    val actionChanged = composer.m(model) or composer.M(note)
                    var onAction = composer.h()
                    if (actionChanged || onAction === empty) {
                        onAction = BookNoteViewModelAction(model, note, 1)
                        composer.G(onAction)
                    }
                    BookNoteItems.BookNoteItem(note, onSelect as () -> Unit, onAction as () -> Unit, composer, 0)
                    composer.F()
                } else {
                    composer.y()
                }
            }

            else -> {
                val scope = p1 as u0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as n2.v_2
                val changed = (p4 as Number).toInt()
                var i: Int
                if ((changed and 6) == 0) {
                    i = (if (composer.M(scope)) 4 else 2) or changed
                } else {
                    i = changed
                }
                if ((changed and 0x30) == 0) {
                    i = i or if (composer.j(index)) 32 else 16
                }
                // selected stays true only if the drawn branch finds a non-null state value equal
                // to note.id: value 5 with id 5 keeps it, while null or 6 clears it.
                var selected = true
                if (composer.E(i and 1, (i and 0x93) != 146)) {
                    val note = notes[index] as VoiceNote
                    composer.N(-1426683833)
                    val state = selectedState
                    val value = state.value as Int?
                    val id = note.id
                    if (value == null || value != id) {
                        selected = false
                    }
                    val noteChanged = composer.M(note)
                    val model = viewModel
                    val selectChanged = noteChanged or composer.m(model)
                    var onSelect = composer.h()
                    val empty = n2.u_2.a
                    if (selectChanged || onSelect === empty) {
                        // Both callbacks are VoiceNoteSelectAction over the same note, model and
                        // state, told apart only by the last argument, 2 or 3. Neither is rebuilt
                        // when only the state changes.
                        onSelect = VoiceNoteSelectAction(note, model, state, 2)
                        composer.G(onSelect)
                    }
                    val actionChanged = composer.M(note) or composer.m(model)
                    var onAction = composer.h()
                    if (actionChanged || onAction === empty) {
                        onAction = VoiceNoteSelectAction(note, model, state, 3)
                        composer.G(onAction)
                    }
                    BookComposables.VoiceNoteItem(
                        note, selected, onSelect as () -> Unit, onAction as () -> Unit, composer, 0
                    )
                    composer.F()
                } else {
                    composer.y()
                }
            }
        }
        return Unit
    }
}
