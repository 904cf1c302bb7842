/*
 * Persists the weekly backup on/off switch as a boolean preference.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.edit

private suspend fun UserPreferences.setWeeklyBackupEnabled(enabled: Boolean) {
    dataStore.edit { it[UserPreferences.WEEKLY_BACKUP_ENABLED] = enabled }
}
