/*
 * Refines a base comparator: only on ties are items ordered by work id ascending, with a missing
 * work or id counting as empty.
 */
package com.zalnelor.fireflybookdiary.data

import com.zalnelor.fireflybookdiary.network.ReaderWorkSearchItemDto

private class ResolveWorkIdComparator(
    private val baseComparator: Comparator<ReaderWorkSearchItemDto>,
) : Comparator<ReaderWorkSearchItemDto> {
    override fun compare(o1: ReaderWorkSearchItemDto, o2: ReaderWorkSearchItemDto): Int {
        val base = baseComparator.compare(o1, o2)
        if (base != 0) return base
        val leftWorkId = o1.work?.workId.orEmpty()
        val rightWorkId = o2.work?.workId.orEmpty()
        // The comparison is lexicographic and case-sensitive, so id "10" sorts before "9".
        return leftWorkId.compareTo(rightWorkId)
    }
}
