/*
 * Sorts recommendations so that those whose repository identity key is not in the previous key set
 * come before those already used.
 */
package com.zalnelor.fireflybookdiary.data

import java.util.Comparator

private class DiversifyPreviousKeysComparator(
    private val previousKeys: Set<String>,
    private val repository: RecommendationRepository
) : Comparator<ServerBookRecommendation> {
    override fun compare(left: ServerBookRecommendation, right: ServerBookRecommendation): Int {
        val leftUsed = repository.recommendationIdentityKey(left) in previousKeys
        val rightUsed = repository.recommendationIdentityKey(right) in previousKeys
        // Because false orders before true, unused recommendations sort first.
        return compareValues(leftUsed, rightUsed)
    }
}
