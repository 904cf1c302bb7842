/*
 * Format-statistics display styles, each with a lowercase storage key.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Locale

enum class StatisticsFormatVisualization(val storageKey: String) {
    BARS("bars"),
    PIE("pie"),
    LIST("list");

    companion object {
        /**
         * Matches trimmed, lowercased input against the key or the enum name, so " Pie " gives
         * PIE; null or unknown values give BARS.
         */
        fun fromStorageKey(raw: String?): StatisticsFormatVisualization {
            val normalized = raw?.trim()?.lowercase(Locale.ROOT)
            return entries.firstOrNull {
                it.storageKey == normalized || it.name.lowercase(Locale.ROOT) == normalized
            } ?: BARS
        }
    }
}
