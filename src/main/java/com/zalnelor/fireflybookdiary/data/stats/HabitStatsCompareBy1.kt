/*
 * Orders WeekdayStats by readingMinutes ascending, so a day with 40 minutes compares greater than
 * one with 15.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class HabitStatsCompareBy1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as WeekdayStats).readingMinutes, (b as WeekdayStats).readingMinutes)
}
