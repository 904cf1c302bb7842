/*
 * Turns a stored text key back into a daily goal layout choice.
 */
package com.zalnelor.fireflybookdiary.data

enum class DashboardDailyGoalVariant(val storageKey: String) {
    LARGE("large"),
    COMPACT("compact");

    companion object {
        val DEFAULT: DashboardDailyGoalVariant = LARGE

        fun fromStorageKey(key: String?): DashboardDailyGoalVariant {
            // Trimming and lowercasing lets " Compact " match COMPACT, while null or blank input
            // becomes null and falls back to LARGE.
            val normalized = key?.trim()?.lowercase()?.takeIf { it.isNotBlank() }
            return entries.firstOrNull { it.storageKey == normalized } ?: DEFAULT
        }
    }
}
