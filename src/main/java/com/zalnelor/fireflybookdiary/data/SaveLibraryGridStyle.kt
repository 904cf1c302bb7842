/*
 * Saves the library grid style into a preferences edit by its storageKey value.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveLibraryGridStyle(style: FireflyGridStyle, editor: MutablePreferences) {
    editor[UserPreferences.LIBRARY_GRID_STYLE] = style.storageKey
}
