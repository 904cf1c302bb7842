package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the ISBN cache enabled flag in the preferences.
 */
class SetIsbnCacheEnabled(private val enabled: Boolean) {
    suspend operator fun invoke(editor: MutablePreferences) {
        // Only this flag is written; the auto-clean flag keeps its stored value.
        editor[UserPreferences.KEY_ISBN_CACHE_ENABLED] = enabled
    }
}
