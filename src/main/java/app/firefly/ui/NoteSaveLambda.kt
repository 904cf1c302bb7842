/*
 * Saves an edited note and then clears the shared note state. Whatever the kind, it saves a copy
 * of the held note with the new title and content through the view model.
 */
package app.firefly.ui

import androidx.compose.runtime.MutableState
import com.zalnelor.fireflybookdiary.data.BookNote

internal class NoteSaveLambda(
    private val viewModel: BookViewModel,
    private val note: BookNote,
    private val dialogState: MutableState<BookNote?>,
    private val kind: Int,
) : (String, String) -> Unit {
    override fun invoke(title: String, content: String) {
        when (kind) {
            0 -> viewModel.save(
                note.copy(
                    title = title,
                    text = content,
                ),
            )
            else -> viewModel.save(
                note.copy(
                    title = title,
                    text = content,
                ),
            )
        }
        // Clearing happens only after the save call, so the state still holds the note until its
        // updated copy has been handed to the view model.
        dialogState.value = null
    }
}
