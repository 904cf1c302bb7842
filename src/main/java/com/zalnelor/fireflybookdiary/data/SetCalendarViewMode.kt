package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the normalized calendar view mode in the preferences.
 */
class SetCalendarViewMode(private val normalized: String) {
    suspend operator fun invoke(editor: MutablePreferences) {
        // Saved exactly as given; this class does no normalization of its own.
        editor[UserPreferences.CALENDAR_VIEW_MODE] = normalized
    }
}
