/*
 * Turns a stored text key back into a today section layout choice.
 */
package com.zalnelor.fireflybookdiary.data

enum class DashboardTodayVariant(val storageKey: String) {
    FULL("full"),
    COMPACT("compact");

    companion object {
        val DEFAULT: DashboardTodayVariant = FULL

        fun fromStorageKey(key: String?): DashboardTodayVariant {
            val normalized = key?.trim()?.lowercase()?.takeIf { it.isNotBlank() }
            // "FULL" and "full" both give FULL, and unknown keys give FULL too.
            return entries.firstOrNull { it.storageKey == normalized } ?: DEFAULT
        }
    }
}
