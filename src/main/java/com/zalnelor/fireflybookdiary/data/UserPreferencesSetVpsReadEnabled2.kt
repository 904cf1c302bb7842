/*
 * Writes whether VPS reading is enabled as a boolean preference.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.edit

private suspend fun UserPreferences.setVpsReadEnabled(enabled: Boolean) {
    dataStore.edit { it[UserPreferences.KEY_VPS_READ_ENABLED] = enabled }
}
