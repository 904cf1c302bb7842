package com.zalnelor.fireflybookdiary.data.importer

import java.util.Comparator

/**
 * Orders items by RankedWork score, highest first, by casting each argument, so any other type
 * throws ClassCastException.
 */
class RankWorksComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues((o2 as SmartImportCatalogMatcher.RankedWork).score, (o1 as SmartImportCatalogMatcher.RankedWork).score)
}
