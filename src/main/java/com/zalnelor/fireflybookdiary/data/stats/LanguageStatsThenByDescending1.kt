/*
 * Keeps the previous comparator's nonzero result and breaks its ties by pagesRead descending, so
 * 640 pages precedes 310.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class LanguageStatsThenByDescending1<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues((b as LanguageStats).pagesRead, (a as LanguageStats).pagesRead)
    }
}
