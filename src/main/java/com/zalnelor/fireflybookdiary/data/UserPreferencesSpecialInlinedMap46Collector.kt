/*
 * Forwards the last Google Drive sync value from each snapshot downstream.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap46Collector(
    private val unsafeFlow: FlowCollector<Long>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing value becomes 0L, so a key that was never written reads as zero.
        val lastSyncAt = value[UserPreferences.GOOGLE_DRIVE_LAST_SYNC_AT] ?: 0L
        unsafeFlow.emit(lastSyncAt)
    }
}
