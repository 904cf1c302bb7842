/*
 * Passes through the previous comparator's nonzero result unchanged, and only on a tie orders by
 * pagesRead descending, putting 250 pages before 100.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class BookStatsThenByDescending1<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues((b as BookStats).pagesRead, (a as BookStats).pagesRead)
    }
}
