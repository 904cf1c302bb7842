/*
 * Orders TimeOfDayStats by readingMinutes ascending, so 60 minutes compares greater than 20.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class HabitStatsCompareBy2<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as TimeOfDayStats).readingMinutes, (b as TimeOfDayStats).readingMinutes)
}
