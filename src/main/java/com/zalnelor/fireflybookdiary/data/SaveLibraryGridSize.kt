/*
 * Saves the library grid size into a preferences edit by its storageKey value.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveLibraryGridSize(size: FireflyGridSize, editor: MutablePreferences) {
    editor[UserPreferences.LIBRARY_GRID_SIZE] = size.storageKey
}
