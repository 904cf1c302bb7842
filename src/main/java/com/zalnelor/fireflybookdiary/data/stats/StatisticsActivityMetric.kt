/*
 * Maps stored text back to a metric, matching the storage key or enum name after trimming and
 * lowercasing; null or unmatched input falls back to MINUTES.
 */
package com.zalnelor.fireflybookdiary.data.stats

import java.util.Locale

enum class StatisticsActivityMetric(val storageKey: String) {
    PAGES("pages"),
    MINUTES("minutes"),
    SESSIONS("sessions");

    companion object {
        fun fromStorageKey(raw: String?): StatisticsActivityMetric {
            val normalized = raw?.trim()?.lowercase(Locale.ROOT)
            return values().firstOrNull { metric ->
                metric.storageKey == normalized || metric.name.lowercase(Locale.ROOT) == normalized
            } ?: MINUTES
        }
    }
}
