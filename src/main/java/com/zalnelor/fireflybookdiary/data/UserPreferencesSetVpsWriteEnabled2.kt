/*
 * Writes whether VPS writing is enabled as a boolean preference.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.edit

private suspend fun UserPreferences.setVpsWriteEnabled(enabled: Boolean) {
    dataStore.edit { it[UserPreferences.KEY_VPS_WRITE_ENABLED] = enabled }
}
