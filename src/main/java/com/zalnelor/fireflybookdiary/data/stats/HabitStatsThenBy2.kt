/*
 * Breaks remaining ties among WeekdayStats by sessions ascending, and only after the previous
 * comparator returned 0.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class HabitStatsThenBy2<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues((a as WeekdayStats).sessions, (b as WeekdayStats).sessions)
    }
}
