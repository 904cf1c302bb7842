package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the automatic backup mode in the preferences.
 */
class SetGoogleDriveAutoBackupMode(private val mode: GoogleDriveAutoBackupMode) {
    suspend operator fun invoke(editor: MutablePreferences) {
        // Only rawValue is saved, so stored settings depend on it staying unchanged.
        editor[UserPreferences.GOOGLE_DRIVE_AUTO_BACKUP_MODE] = mode.rawValue
    }
}
