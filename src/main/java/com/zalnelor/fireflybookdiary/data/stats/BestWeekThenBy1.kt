/*
 * Returns the previous comparator's result whenever it is nonzero, and only on a tie compares
 * pagesRead ascending, so at equal minutes 200 pages compares greater than 150.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class BestWeekThenBy1<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues((a as WeeklyActivityStats).pagesRead, (b as WeeklyActivityStats).pagesRead)
    }
}
