/*
 * Groups a sequence of Ints where each element is its own key, so counting per group over 3, 3, 5
 * yields 3 twice and 5 once.
 */
package com.zalnelor.fireflybookdiary.data.stats

import kotlin.collections.Grouping

private class MonthlyActivityStatsGroupingBy1(private val source: Sequence<Int>) : Grouping<Int, Int> {
    override fun sourceIterator(): Iterator<Int> = source.iterator()
    override fun keyOf(element: Int): Int = element
}
