/*
 * Adds a final sessions check after the previous comparator, ascending, so highlights still tied
 * compare 6 sessions greater than 4.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class PeriodBookHighlightThenBy2<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues((a as PeriodBookHighlightStats).sessions, (b as PeriodBookHighlightStats).sessions)
    }
}
