/*
 * Returns the previous comparator's nonzero result, else compares TimeOfDayStats sessions
 * ascending, so 5 sessions compares greater than 2.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class HabitStatsThenBy3<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues((a as TimeOfDayStats).sessions, (b as TimeOfDayStats).sessions)
    }
}
