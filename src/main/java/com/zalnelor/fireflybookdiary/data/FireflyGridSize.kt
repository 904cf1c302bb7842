/*
 * Maps a stored grid-size key to column counts for the book and shelf grids. Matching ignores
 * case, and a null or unknown key falls back to MEDIUM.
 */
package com.zalnelor.fireflybookdiary.data

enum class FireflyGridSize(
    val storageKey: String,
    val bookColumns: Int,
    val shelfColumns: Int,
) {
    SMALL(storageKey = "small", bookColumns = 4, shelfColumns = 3),
    MEDIUM(storageKey = "medium", bookColumns = 3, shelfColumns = 2),
    LARGE(storageKey = "large", bookColumns = 2, shelfColumns = 1);

    companion object {
        fun fromStorageKey(raw: String?): FireflyGridSize =
            entries.firstOrNull { it.storageKey.equals(raw, ignoreCase = true) } ?: MEDIUM
    }
}
