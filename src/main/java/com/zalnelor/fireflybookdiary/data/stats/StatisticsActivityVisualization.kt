/*
 * Maps stored text back to a chart style, matching the storage key or enum name after trimming and
 * lowercasing; null or unmatched input falls back to AUTO.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Locale

enum class StatisticsActivityVisualization(val storageKey: String) {
    AUTO("auto"),
    BARS("bars"),
    LINE("line");

    companion object {
        fun fromStorageKey(raw: String?): StatisticsActivityVisualization {
            val normalized = raw?.trim()?.lowercase(Locale.ROOT)
            return values().firstOrNull { visualization ->
                visualization.storageKey == normalized || visualization.name.lowercase(Locale.ROOT) == normalized
            } ?: AUTO
        }
    }
}
