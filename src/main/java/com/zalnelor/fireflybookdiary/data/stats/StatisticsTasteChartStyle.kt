package com.zalnelor.fireflybookdiary.data.stats

import java.util.Locale

/** Which chart style is used to show tastes in the statistics. */
enum class StatisticsTasteChartStyle(val storageKey: String) {
    DONUT("donut"),
    BARS("bars"),
    RADAR("radar"),
    ;

    companion object {
        /**
         * Trimmed, case-insensitive match on storage key or constant name; null or unknown values
         * fall back to DONUT.
         */
        fun fromStorageKey(raw: String?): StatisticsTasteChartStyle {
            val key = raw?.trim()?.lowercase(Locale.ROOT)
            return values().firstOrNull { it.storageKey == key || it.name.lowercase(Locale.ROOT) == key }
                ?: DONUT
        }
    }
}
