/*
 * Returns the previous comparator's nonzero result, and only on a tie compares
 * PeriodBookHighlightStats pagesRead ascending, so 150 pages compares greater than 90.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class PeriodBookHighlightThenBy1<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues((a as PeriodBookHighlightStats).pagesRead, (b as PeriodBookHighlightStats).pagesRead)
    }
}
