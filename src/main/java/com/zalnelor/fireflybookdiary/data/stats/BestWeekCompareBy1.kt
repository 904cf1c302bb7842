/*
 * Orders WeeklyActivityStats by readingMinutes ascending, so a week with 150 minutes compares
 * greater than one with 90.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class BestWeekCompareBy1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as WeeklyActivityStats).readingMinutes, (b as WeeklyActivityStats).readingMinutes)
}
