package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Book

/**
 * The comparators of ReadingBookSorter (Kotlin twins of BookIdComparator.java and
 * BookIdFirstComparator.java): the book whose id is [targetId] comes first.
 */
class BookIdComparator(val targetId: Int) : Comparator<Book> {
    override fun compare(first: Book, second: Book): Int =
        compareValues(if (second.id == targetId) 1 else 0, if (first.id == targetId) 1 else 0)
}

/** Orders by [base], then puts [preferredBookId] first among the ties. */
class BookIdFirstComparator(val base: BookIdComparator, val preferredBookId: Int) : Comparator<Book> {
    override fun compare(first: Book, second: Book): Int {
        val compare = base.compare(first, second)
        if (compare != 0) return compare
        return compareValues(if (second.id == preferredBookId) 1 else 0, if (first.id == preferredBookId) 1 else 0)
    }
}
