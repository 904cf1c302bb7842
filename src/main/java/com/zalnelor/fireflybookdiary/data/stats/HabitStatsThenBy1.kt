/*
 * Uses the previous comparator first and only on a tie compares WeekdayStats pagesRead ascending,
 * so 90 pages compares greater than 70.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class HabitStatsThenBy1<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues((a as WeekdayStats).pagesRead, (b as WeekdayStats).pagesRead)
    }
}
