package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the ISBN cache auto-clean flag in the preferences.
 */
class SetIsbnCacheAutoCleanEnabled(private val enabled: Boolean) {
    suspend operator fun invoke(editor: MutablePreferences) {
        // Only this flag is written; the cache enabled flag stays unchanged.
        editor[UserPreferences.KEY_ISBN_CACHE_AUTOCLEAN] = enabled
    }
}
