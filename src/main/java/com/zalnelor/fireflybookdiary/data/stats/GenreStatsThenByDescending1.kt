/*
 * Keeps the previous comparator's nonzero result, and for ties orders GenreStats by pagesRead
 * descending, so 500 pages precedes 220.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class GenreStatsThenByDescending1<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues((b as GenreStats).pagesRead, (a as GenreStats).pagesRead)
    }
}
