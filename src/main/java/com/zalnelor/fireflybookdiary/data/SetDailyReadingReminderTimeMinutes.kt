package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the daily reading reminder time, in minutes since midnight, in the preferences.
 */
class SetDailyReadingReminderTimeMinutes(private val minutes: Int) {
    /**
     * Out-of-range input is saved rather than rejected: -5 stores 0, and 1500 stores 1439.
     */
    suspend operator fun invoke(editor: MutablePreferences) {
        // Clamped to a valid minute of the day (00:00..23:59).
        editor[UserPreferences.DAILY_READING_REMINDER_TIME_MINUTES] =
            minutes.coerceIn(0, 1439)
    }
}
