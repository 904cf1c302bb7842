/*
 * Only when the previous comparator ties are DailyActivityStats compared by pagesRead ascending,
 * making 60 pages greater than 35.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class HabitStatsThenBy4<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues((a as DailyActivityStats).pagesRead, (b as DailyActivityStats).pagesRead)
    }
}
