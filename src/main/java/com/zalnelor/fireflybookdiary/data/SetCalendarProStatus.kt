package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the calendar Pro status in the preferences.
 */
class SetCalendarProStatus(private val isActive: Boolean) {
    /**
     * Only the given editor is changed; nothing is saved until that edit completes.
     */
    suspend operator fun invoke(editor: MutablePreferences) {
        editor[UserPreferences.CALENDAR_PRO] = isActive
    }
}
