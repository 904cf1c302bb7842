/*
 * Orders AuthorStats by readingMinutes from largest to smallest, because b's value is compared
 * against a's, so 90 minutes sorts before 40.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class AuthorStatsCompareByDescending1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as AuthorStats).readingMinutes, (a as AuthorStats).readingMinutes)
}
