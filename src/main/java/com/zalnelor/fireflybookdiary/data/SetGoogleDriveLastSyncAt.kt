package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the last Drive sync timestamp in the preferences.
 */
class SetGoogleDriveLastSyncAt(private val timestampMillis: Long) {
    suspend operator fun invoke(editor: MutablePreferences) {
        // Saved as given with no ordering check; an older timestamp replaces a newer one.
        editor[UserPreferences.GOOGLE_DRIVE_LAST_SYNC_AT] = timestampMillis
    }
}
