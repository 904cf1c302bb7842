/*
 * Inserts a single voice note for a book through the view model's DAO, and run must be called from
 * a coroutine.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.VoiceNote

class InsertVoiceNoteTask(
    private val repository: BookViewModel,
    private val bookId: Int,
    private val path: String,
    private val durationSeconds: Int,
) {
    suspend fun run() {
        repository.bookDao.insertVoiceNote(VoiceNote(bookId = bookId, filePath = path, durationSeconds = durationSeconds))
    }
}
