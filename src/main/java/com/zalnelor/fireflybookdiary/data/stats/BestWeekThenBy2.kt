/*
 * Adds a tie-break after the previous comparator: only when it returns 0 are sessions compared
 * ascending, so 4 sessions compares greater than 3.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class BestWeekThenBy2<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues((a as WeeklyActivityStats).sessions, (b as WeeklyActivityStats).sessions)
    }
}
