/*
 * Turns a stored text key back into a shelves layout choice, using HORIZONTAL when nothing
 * matches.
 */
package com.zalnelor.fireflybookdiary.data

enum class DashboardShelvesVariant(val storageKey: String) {
    HORIZONTAL("horizontal"),
    COMPACT_ROW("compact_row");

    companion object {
        val DEFAULT: DashboardShelvesVariant = HORIZONTAL

        fun fromStorageKey(key: String?): DashboardShelvesVariant {
            // Underscores are kept, so "compact_row" in any case or padding selects COMPACT_ROW,
            // but "compact row" falls back.
            val normalized = key?.trim()?.lowercase()?.takeIf { it.isNotBlank() }
            return entries.firstOrNull { it.storageKey == normalized } ?: DEFAULT
        }
    }
}
