/*
 * Turns a stored text value into a ranking display mode by comparing the trimmed, lowercased value
 * with each constant's storage key or name.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Locale

/**
 * How rankings are shown in the statistics.
 */
enum class StatisticsRankingVisualization(val storageKey: String) {
    BARS("bars"),
    LIST("list"),
    ;

    companion object {
        fun fromStorageKey(raw: String?): StatisticsRankingVisualization {
            val key = raw?.trim()?.lowercase(Locale.ROOT)
            // Null or unknown input matches no constant and falls back to BARS; for example, "
            // List " becomes "list" and yields LIST.
            return values().firstOrNull { it.storageKey == key || it.name.lowercase(Locale.ROOT) == key }
                ?: BARS
        }
    }
}
