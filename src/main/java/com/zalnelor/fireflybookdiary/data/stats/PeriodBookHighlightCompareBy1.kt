/*
 * Orders PeriodBookHighlightStats by readingMinutes ascending, so the highlight with the most
 * minutes compares greatest, e.g. 80 above 55.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class PeriodBookHighlightCompareBy1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as PeriodBookHighlightStats).readingMinutes, (b as PeriodBookHighlightStats).readingMinutes)
}
