/*
 * Persists the dashboard's current-reading mode by writing the mode's storage key as the value.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveDashboardCurrentReadingMode(
    mode: DashboardCurrentReadingMode
) {
    set(UserPreferences.DASHBOARD_CURRENT_READING_MODE, mode.storageKey)
}
