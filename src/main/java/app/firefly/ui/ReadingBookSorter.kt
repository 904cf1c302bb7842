package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Book

class ReadingBookSorter {
    /**
     * Only books whose status is exactly READING are kept, then sorted.
     */
    fun sort(
        books: List<Book>,
        rankMode: Int,
        sortOrder: Int
    ) = books.filter { it.status == "READING" }
        .sortedWith(BookIdFirstComparator(BookIdComparator(sortOrder), rankMode))
}
