/*
 * Saves the shelf books grid size into a preferences edit by its storageKey value.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveShelfBooksGridSize(size: FireflyGridSize, editor: MutablePreferences) {
    editor[UserPreferences.SHELF_BOOKS_GRID_SIZE] = size.storageKey
}
