/*
 * Emits the display name from each Preferences snapshot to the wrapped collector.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap44Collector(
    private val unsafeFlow: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset name stays null, so downstream code must handle that case itself.
        val displayName = value[UserPreferences.GOOGLE_ACCOUNT_DISPLAY_NAME]
        unsafeFlow.emit(displayName)
    }
}
