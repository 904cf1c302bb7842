/*
 * Finds a book in a list by id, with the matching rule set by the constructor variant.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Book

class BookLookup(private val variant: Int) {
    suspend operator fun invoke(books: List<Book>, bookId: Int): Book? {
        return when (variant) {
            0 -> if (bookId > 0) books.find { it.id == bookId } else null
            // With a positive id, a READING book with that id wins, else the first READING book;
            // otherwise the first READING book.
            1 -> if (bookId > 0) books.find { it.id == bookId && it.status == "READING" } ?: books.find { it.status == "READING" } else books.find { it.status == "READING" }
            else -> if (bookId > 0) {
                books.find { it.id == bookId && it.status == "READING" }
            } else {
                null
            }
        }
    }
}
