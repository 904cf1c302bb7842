package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the automatic backup time in the preferences.
 */
class SetGoogleDriveAutoBackupTime(private val time: GoogleDriveAutoBackupTime) {
    suspend operator fun invoke(editor: MutablePreferences) {
        // Only rawValue is saved, so stored settings depend on it staying unchanged.
        editor[UserPreferences.GOOGLE_DRIVE_AUTO_BACKUP_TIME] = time.rawValue
    }
}
