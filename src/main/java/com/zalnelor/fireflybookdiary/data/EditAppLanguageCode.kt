/*
 * Writes the app language code into an open preferences edit; a null code removes the key entirely
 * instead of storing a value.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun editAppLanguageCode(normalized: String?, editor: MutablePreferences) {
        if (normalized == null) {
            editor.remove(UserPreferences.APP_LANGUAGE_CODE)
        } else {
            editor[UserPreferences.APP_LANGUAGE_CODE] = normalized
        }
    }
