/*
 * Wraps a previous comparator and only breaks its ties, by pagesRead descending, so two authors
 * tied at 60 minutes put 300 pages before 120.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class AuthorStatsThenByDescending1<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues((b as AuthorStats).pagesRead, (a as AuthorStats).pagesRead)
    }
}
