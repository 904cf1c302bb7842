/*
 * Adds a booksCount tie-break after the previous comparator, descending, so when earlier keys are
 * equal 7 books sorts before 2.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Comparator

private class FormatStatsThenByDescending2<T>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = previous.compare(a, b)
        return if (previousCompare != 0) previousCompare else compareValues((b as FormatStats).booksCount, (a as FormatStats).booksCount)
    }
}
