package com.zalnelor.fireflybookdiary.data

import com.zalnelor.fireflybookdiary.network.ReaderWorkSearchItemDto

// Breaks ties by edition count, highest first.
private class ResolveWorkEditionsComparator(
    private val baseComparator: Comparator<ReaderWorkSearchItemDto>,
) : Comparator<ReaderWorkSearchItemDto> {
    override fun compare(o1: ReaderWorkSearchItemDto, o2: ReaderWorkSearchItemDto): Int {
        val base = baseComparator.compare(o1, o2)
        if (base != 0) return base
        // o2's count is compared with o1's, which makes the order descending.
        // The item's own count wins over the work's, and a missing count is 0.
        val secondEditions = o2.editionsCount ?: o2.work?.editionsCount ?: 0
        val firstEditions = o1.editionsCount ?: o1.work?.editionsCount ?: 0
        return secondEditions.compareTo(firstEditions)
    }
}
