/*
 * Maps a stored string to a view mode, matching case-insensitively; null or unrecognised input
 * yields LIST.
 */
package com.zalnelor.fireflybookdiary.data

enum class FireflyViewMode(val storageKey: String) {
    LIST("list"),
    GRID("grid");

    companion object {
        fun fromStorageKey(raw: String?): FireflyViewMode {
            return entries.firstOrNull { it.storageKey.equals(raw, ignoreCase = true) }
                ?: LIST
        }
    }
}
