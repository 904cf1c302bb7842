/*
 * Applies a value picked for a book, with the branch chosen by mode: 0 casts it to BookFormat and
 * saves a copy carrying that format name, adding "bookType" to the user-edited fields; any other
 * mode casts it to BookEdition and stores its id as the book's selected edition.
 */
package app.firefly.ui

import androidx.lifecycle.viewModelScope
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookEdition
import com.zalnelor.fireflybookdiary.data.BookFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1

class BookUpdateCallback(
    val viewModel: BookViewModel?,
    val book: Book,
    val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val format = value as BookFormat
                viewModel!!.updateBook(book.copy(bookType = format.name, userEditedFields = book.userEditedFields + "bookType"))
            }
            else -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    val edition = value as BookEdition
                    // Empty or whitespace-only ids become null, so no edition is set and no
                    // coroutine is launched.
                    val text = edition.editionId.trim().ifEmpty { null }
                    if (text != null) {
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.setSelectedEdition(book.id, text)
                        }
                    }
                }
            }
        }
    }
}
