package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the Drive backup toggle in the preferences.
 */
class SetGoogleDriveBackupEnabled(private val enabled: Boolean) {
    suspend operator fun invoke(editor: MutablePreferences) {
        // Only the toggle is written; backup mode and time keep their stored values.
        editor[UserPreferences.GOOGLE_DRIVE_BACKUP_ENABLED] = enabled
    }
}
