/*
 * Saves a clamped rating onto a stored book, then launches follow-up work in the caller's scope
 * without awaiting it.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.BookDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookRatingUpdater(
    private val viewModel: BookViewModel,
    private val inputRating: Int,
    private val bookId: Int,
) {
    suspend fun update(
        scope: CoroutineScope
    ) {
        val bookDao: BookDao = viewModel.bookDao
        // Clamps to 0..10, so 15 becomes 10 and -3 becomes 0.
        val sanitizedRating = inputRating.coerceIn(0, 10)
        // A missing book ends the call silently, with no update and no follow-up.
        val book = bookDao.getBookByIdOnce(bookId) ?: return
        
        val updatedBook = book.copy(rating = sanitizedRating)
        
        bookDao.updateBook(updatedBook)

        // Follow-up work for the saved rating runs on the IO dispatcher
        scope.launch(Dispatchers.IO) {
            viewModel.onRatingSaved(updatedBook, sanitizedRating, bookId)
        }
    }
}
