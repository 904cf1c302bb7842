/*
 * Adds a sessions tie-break for DailyActivityStats after the previous comparator, ascending, so 3
 * sessions compares greater than 1.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class HabitStatsThenBy5<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues((a as DailyActivityStats).sessions, (b as DailyActivityStats).sessions)
    }
}
