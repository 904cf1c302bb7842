/*
 * Stores the shelves grid size in the edit by its storageKey string.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun editShelvesGridSize(size: FireflyGridSize, editor: MutablePreferences) {
        editor[UserPreferences.SHELVES_GRID_SIZE] = size.storageKey
    }
