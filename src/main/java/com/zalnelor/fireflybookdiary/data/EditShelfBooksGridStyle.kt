/*
 * Stores the shelf book grid style in the edit by its storageKey string.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun editShelfBooksGridStyle(style: FireflyGridStyle, editor: MutablePreferences) {
        editor[UserPreferences.SHELF_BOOKS_GRID_STYLE] = style.storageKey
    }
