package com.zalnelor.fireflybookdiary.data.importer

import java.util.Comparator

/**
 * Orders qg.k0_2 values by the score of the RankedWork held in c, highest first; any other
 * argument or content fails the cast.
 */
class UdcComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues(
            ((o2 as qg.k0_2<*, *>).c as SmartImportCatalogMatcher.RankedWork).score,
            ((o1 as qg.k0_2<*, *>).c as SmartImportCatalogMatcher.RankedWork).score
        )
}
