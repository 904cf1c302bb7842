/*
 * Publishes a book, then sends its rating to the server and reloads recommendations, but only when
 * the ISBN is non-blank and the rating is positive. Failures are logged, never thrown.
 */
package app.firefly.ui

import android.util.Log
import com.zalnelor.fireflybookdiary.data.Book

class BookRatingUpdate(private val book: Book, private val rating: Int, private val viewModel: BookViewModel, private val bookId: Int) {
    suspend operator fun invoke() {
        runCatching {
            // A failure here is only logged, so the rating step still runs.
            viewModel.repository.postPublic(book)
        }.onFailure { e ->
            Log.e("BookViewModel", "updateBookRating: postPublic failed bookId=$bookId — ${e.message}")
        }
        val isbn = book.isbn?.trim()?.takeIf { it.isNotBlank() } ?: return
        if (rating <= 0) return
        try {
            // The rating is clamped to 1..10, so 15 is sent as 10.
            viewModel.repository.rateBook(isbn, rating.coerceIn(1, 10), viewModel.currentUserId())
            // The status and the reload run only if rateBook did not throw.
            viewModel.recordIsbnStatus(isbn, "rated")
            viewModel.loadServerRecommendations()
            Log.d("BookViewModel", "updateBookRating: sent isbn=$isbn rating=$rating")
        } catch (e: Throwable) {
            Log.e("BookViewModel", "updateBookRating: server failed isbn=$isbn — ${e.message}")
        }
    }
}
