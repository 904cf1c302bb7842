package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the dark theme flag in the preferences.
 */
class SetDarkTheme(private val isDark: Boolean) {
    suspend operator fun invoke(editor: MutablePreferences) {
        // False is written as a value; the key is never removed here.
        editor[UserPreferences.IS_DARK_THEME] = isDark
    }
}
