/*
 * Writes the reading recovery switch into the preferences being edited.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setReadingRecoveryEnabled(enabled: Boolean) {
    this[UserPreferences.READING_RECOVERY_ENABLED] = enabled
}
