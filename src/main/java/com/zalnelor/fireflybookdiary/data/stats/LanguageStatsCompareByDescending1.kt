/*
 * Orders LanguageStats by readingMinutes descending by comparing b's value first, so 200 minutes
 * precedes 50.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class LanguageStatsCompareByDescending1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as LanguageStats).readingMinutes, (a as LanguageStats).readingMinutes)
}
