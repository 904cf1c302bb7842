/*
 * Stores the manual shelf book order JSON as given, with no parsing or checking here.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveManualShelfBookOrderJson(json: String, editor: MutablePreferences) {
    editor[UserPreferences.MANUAL_SHELF_BOOK_ORDER_JSON] = json
}
