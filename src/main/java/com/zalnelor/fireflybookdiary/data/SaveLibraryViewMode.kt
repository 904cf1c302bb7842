/*
 * Saves the library view mode into a preferences edit by its storageKey value.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveLibraryViewMode(mode: FireflyViewMode, editor: MutablePreferences) {
    editor[UserPreferences.LIBRARY_VIEW_MODE] = mode.storageKey
}
