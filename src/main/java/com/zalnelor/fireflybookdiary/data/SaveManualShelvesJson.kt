/*
 * Stores the manual shelves JSON string as given, without parsing it.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveManualShelvesJson(json: String, editor: MutablePreferences) {
    editor[UserPreferences.MANUAL_SHELVES_JSON] = json
}
