/*
 * Defers to the previous comparator and only when it reports a tie orders FormatStats by pagesRead
 * descending, so 400 pages precedes 180.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class FormatStatsThenByDescending1<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues((b as FormatStats).pagesRead, (a as FormatStats).pagesRead)
    }
}
