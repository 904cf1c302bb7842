/*
 * Applies one change to a note through the view model's bookDao: case 0 deletes it, and any other
 * case saves it with updatedAt set to now.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.BookNote

class BookNoteUpdateJob(
    private val viewModel: BookViewModel,
    private val note: BookNote,
    private val caseIndex: Int,
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> viewModel.bookDao.deleteBookNote(note)
            else -> viewModel.bookDao.updateBookNote(note.copy(updatedAt = System.currentTimeMillis()))
        }
    }
}
