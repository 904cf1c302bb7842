/*
 * Stores the shelf book view mode in the edit by its storageKey string.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun editShelfBooksViewMode(mode: FireflyViewMode, editor: MutablePreferences) {
        editor[UserPreferences.SHELF_BOOKS_VIEW_MODE] = mode.storageKey
    }
