/*
 * Stores the signed-in account's id, email and display name, removing any that are null, and
 * resets the Drive backup settings when a different account replaces one stored before.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveAccountSession(
    normalizedUserId: String?,
    normalizedEmail: String?,
    normalizedDisplayName: String?
) {
    val previousUserId = get(UserPreferences.GOOGLE_ACCOUNT_ID)
    val previousEmail = get(UserPreferences.GOOGLE_ACCOUNT_EMAIL)
    // This is computed before the writes below replace the old values. A blank or missing previous
    // value never counts as a change. For example, a first sign-in as "x" keeps the backup
    // settings, while a stored "x" replaced by "y" or by null resets them.
    val accountChanged = previousUserId.orEmpty().isNotBlank() && previousUserId != normalizedUserId ||
        previousEmail.orEmpty().isNotBlank() && previousEmail != normalizedEmail

    if (normalizedUserId != null) {
        set(UserPreferences.GOOGLE_ACCOUNT_ID, normalizedUserId)
    } else {
        remove(UserPreferences.GOOGLE_ACCOUNT_ID)
    }

    if (normalizedEmail != null) {
        set(UserPreferences.GOOGLE_ACCOUNT_EMAIL, normalizedEmail)
    } else {
        remove(UserPreferences.GOOGLE_ACCOUNT_EMAIL)
    }

    if (normalizedDisplayName != null) {
        set(UserPreferences.GOOGLE_ACCOUNT_DISPLAY_NAME, normalizedDisplayName)
    } else {
        remove(UserPreferences.GOOGLE_ACCOUNT_DISPLAY_NAME)
    }
    // Switching to another account resets the Drive backup settings.
    if (accountChanged) {
        remove(UserPreferences.GOOGLE_DRIVE_LAST_SYNC_AT)
        set(UserPreferences.GOOGLE_DRIVE_BACKUP_ENABLED, false)
        set(UserPreferences.GOOGLE_DRIVE_AUTO_BACKUP_MODE, GoogleDriveAutoBackupMode.MANUAL.rawValue)
        set(UserPreferences.GOOGLE_DRIVE_AUTO_BACKUP_TIME, GoogleDriveAutoBackupTime.NIGHT_2_AM.rawValue)
    }
}
