/*
 * Wraps a call to handleBack as a no-argument function object that holds the back callback and the
 * notes, selection and editing states, and passes all four each time it is invoked.
 */
package app.firefly.ui

import androidx.compose.runtime.MutableState

class AllNotesBackHandler(
    @JvmField val onBack: () -> Unit,
    @JvmField val notesState: MutableState<List<Note>>,
    @JvmField val selectionState: MutableState<Set<Long>>,
    @JvmField val editingState: MutableState<Note?>,
) : kotlin.jvm.internal.j_2(
    0,
    kotlin.jvm.internal.k_2::class.java,
    "handleBack",
    "AllNotesScreen\$handleBack(Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V",
    0,
), () -> Unit {
    override fun invoke() {
        handleBack(onBack, notesState, selectionState, editingState)
    }
}
