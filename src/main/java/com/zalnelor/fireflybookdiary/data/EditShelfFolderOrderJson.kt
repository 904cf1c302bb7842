/*
 * Stores the shelf folder order JSON string as given, without parsing it.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun editShelfFolderOrderJson(json: String, editor: MutablePreferences) {
        editor[UserPreferences.SHELF_FOLDER_ORDER_JSON] = json
    }
