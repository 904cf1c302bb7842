/*
 * Turns a stored text key back into a mini stats layout choice.
 */
package com.zalnelor.fireflybookdiary.data

enum class DashboardMiniStatsVariant(val storageKey: String) {
    GRID("grid"),
    CHIPS("chips");

    companion object {
        val DEFAULT: DashboardMiniStatsVariant = GRID

        fun fromStorageKey(key: String?): DashboardMiniStatsVariant {
            val normalized = key?.trim()?.lowercase()?.takeIf { it.isNotBlank() }
            // A key with no exact match after normalizing, such as "list", returns GRID instead of
            // failing.
            return entries.firstOrNull { it.storageKey == normalized } ?: DEFAULT
        }
    }
}
