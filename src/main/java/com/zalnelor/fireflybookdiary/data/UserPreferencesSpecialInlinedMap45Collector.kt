/*
 * Emits the Google Drive backup flag for each incoming snapshot.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap45Collector(
    private val unsafeFlow: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key falls back to false, so backup counts as off until it is set.
        val enabled = value[UserPreferences.GOOGLE_DRIVE_BACKUP_ENABLED] ?: false
        unsafeFlow.emit(enabled)
    }
}
