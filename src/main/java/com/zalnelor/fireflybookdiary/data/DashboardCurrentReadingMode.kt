/*
 * Maps each reading mode to its stored key. fromStorageKey trims and lowercases its input and
 * returns LAST_ACTIVE for null, blank or unknown keys.
 */
package com.zalnelor.fireflybookdiary.data

import java.util.Locale

enum class DashboardCurrentReadingMode(val storageKey: String) {
    LAST_ACTIVE("last_active"),
    ALL_READING("all_reading"),
    PINNED("pinned");

    companion object {
        val DEFAULT = LAST_ACTIVE

        fun fromStorageKey(key: String?): DashboardCurrentReadingMode {
            val normalized = key?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotBlank() }
            return values().firstOrNull { it.storageKey == normalized } ?: DEFAULT
        }
    }
}
