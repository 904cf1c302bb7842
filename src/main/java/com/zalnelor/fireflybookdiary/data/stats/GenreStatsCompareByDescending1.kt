/*
 * Orders GenreStats by readingMinutes descending by comparing b before a, so 75 minutes precedes
 * 30.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class GenreStatsCompareByDescending1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as GenreStats).readingMinutes, (a as GenreStats).readingMinutes)
}
