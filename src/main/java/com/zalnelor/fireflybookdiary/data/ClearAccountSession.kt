/*
 * Signs out the Google account by removing its identity and last sync time, then resets Drive
 * backup to disabled, manual mode and the 2 AM time rather than removing those keys.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.clearAccountSession() {
    remove(UserPreferences.GOOGLE_ACCOUNT_ID)
    remove(UserPreferences.GOOGLE_ACCOUNT_EMAIL)
    remove(UserPreferences.GOOGLE_ACCOUNT_DISPLAY_NAME)
    remove(UserPreferences.GOOGLE_DRIVE_LAST_SYNC_AT)
    this[UserPreferences.GOOGLE_DRIVE_BACKUP_ENABLED] = false
    this[UserPreferences.GOOGLE_DRIVE_AUTO_BACKUP_MODE] = GoogleDriveAutoBackupMode.MANUAL.rawValue
    this[UserPreferences.GOOGLE_DRIVE_AUTO_BACKUP_TIME] = GoogleDriveAutoBackupTime.NIGHT_2_AM.rawValue
}
