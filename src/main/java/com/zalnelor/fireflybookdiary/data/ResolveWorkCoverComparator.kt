/*
 * Puts search items whose work has a non-blank explicit or plain main cover first; items that tie
 * on cover status compare as 0.
 */
package com.zalnelor.fireflybookdiary.data

import com.zalnelor.fireflybookdiary.network.ReaderWorkSearchItemDto

// Orders items that have a cover before those that do not.
private class ResolveWorkCoverComparator : Comparator<ReaderWorkSearchItemDto> {
    override fun compare(o1: ReaderWorkSearchItemDto, o2: ReaderWorkSearchItemDto): Int {
        val firstHasCover = !o1.work?.explicitMainCover.isNullOrBlank() || !o1.work?.mainCover.isNullOrBlank()
        val secondHasCover = !o2.work?.explicitMainCover.isNullOrBlank() || !o2.work?.mainCover.isNullOrBlank()
        // Swapping the operands reverses the false-before-true order, so a covered o1 against an
        // uncovered o2 gives -1.
        return secondHasCover.compareTo(firstHasCover)
    }
}
