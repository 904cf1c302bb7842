/*
 * Orders BookStats by readingMinutes descending by comparing b's value with a's, so larger totals
 * come first.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class BookStatsCompareByDescending1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as BookStats).readingMinutes, (a as BookStats).readingMinutes)
}
