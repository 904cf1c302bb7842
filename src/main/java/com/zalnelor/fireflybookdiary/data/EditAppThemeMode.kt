/*
 * Stores the given theme mode string under the app theme key in the edit.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun editAppThemeMode(normalized: String, editor: MutablePreferences) {
        editor[UserPreferences.APP_THEME_MODE] = normalized
    }
