/*
 * Orders DailyActivityStats by readingMinutes ascending; any element of another type makes the
 * cast throw ClassCastException.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class HabitStatsCompareBy3<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues((a as DailyActivityStats).readingMinutes, (b as DailyActivityStats).readingMinutes)
}
