/*
 * Wraps another comparator and breaks its ties by score, with the higher score first.
 */
package com.zalnelor.fireflybookdiary.data

import java.util.Comparator

private class ScoreDescendingComparator(
    private val baseComparator: Comparator<ServerBookRecommendation>
) : Comparator<ServerBookRecommendation> {
    override fun compare(left: ServerBookRecommendation, right: ServerBookRecommendation): Int {
        val baseResult = baseComparator.compare(left, right)
        if (baseResult != 0) {
            return baseResult
        }
        // The arguments are swapped to reverse natural order.
        return compareValues(right.score, left.score)
    }
}
