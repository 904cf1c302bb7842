/*
 * Removes the manual shelves together with their stored book order and folder order.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.clearManualShelves() {
    remove(UserPreferences.MANUAL_SHELVES_JSON)
    remove(UserPreferences.MANUAL_SHELF_BOOK_ORDER_JSON)
    remove(UserPreferences.SHELF_FOLDER_ORDER_JSON)
}
