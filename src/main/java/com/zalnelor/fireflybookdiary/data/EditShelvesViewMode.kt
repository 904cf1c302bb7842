/*
 * Stores the shelves view mode in the edit by its storageKey string.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun editShelvesViewMode(mode: FireflyViewMode, editor: MutablePreferences) {
        editor[UserPreferences.SHELVES_VIEW_MODE] = mode.storageKey
    }
