/*
 * Orders FormatStats by readingMinutes descending, since the arguments are swapped, so 120 minutes
 * precedes 45.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class FormatStatsCompareByDescending1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as FormatStats).readingMinutes, (a as FormatStats).readingMinutes)
}
