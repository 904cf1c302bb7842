/*
 * Maps a stored string to a grid style, matching case-insensitively and falling back to DETAILED
 * for null or unknown values.
 */
package com.zalnelor.fireflybookdiary.data

enum class FireflyGridStyle(val storageKey: String) {
    DETAILED("detailed"),
    BOOKCASE("bookcase");

    companion object {
        fun fromStorageKey(raw: String?): FireflyGridStyle {
            return entries.firstOrNull { it.storageKey.equals(raw, ignoreCase = true) }
                ?: DETAILED
        }
    }
}
