package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the daily reading reminder toggle in the preferences.
 */
class SetDailyReadingReminderEnabled(private val enabled: Boolean) {
    suspend operator fun invoke(editor: MutablePreferences) {
        // Only the toggle is written; the stored reminder time stays as it was.
        editor[UserPreferences.DAILY_READING_REMINDER_ENABLED] = enabled
    }
}
