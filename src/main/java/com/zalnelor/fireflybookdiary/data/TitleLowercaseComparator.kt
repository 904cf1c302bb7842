/*
 * Wraps another comparator and breaks its ties by case-insensitive title.
 */
package com.zalnelor.fireflybookdiary.data

import java.util.Comparator
import java.util.Locale

private class TitleLowercaseComparator(
    private val baseComparator: Comparator<ServerBookRecommendation>
) : Comparator<ServerBookRecommendation> {
    override fun compare(left: ServerBookRecommendation, right: ServerBookRecommendation): Int {
        val baseResult = baseComparator.compare(left, right)
        if (baseResult != 0) {
            return baseResult
        }
        // Locale.ROOT makes lowercasing independent of the device locale, so the same titles
        // always order the same way.
        return compareValues(left.title.lowercase(Locale.ROOT), right.title.lowercase(Locale.ROOT))
    }
}
