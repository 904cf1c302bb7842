/*
 * Keeps only books whose status is "READING" and orders them with a comparator built from
 * preferredBookId and targetId.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Book

class ReadingBookSorter {
    fun sort(
        books: List<Book>,
        preferredBookId: Int,
        targetId: Int
    ) = books.filter { it.status == "READING" }
        .sortedWith(BookIdFirstComparator(BookIdComparator(targetId), preferredBookId))
}
