/*
 * Emits one Boolean for each incoming Preferences snapshot to the wrapped downstream collector.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap41Collector(
    private val unsafeFlow: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key yields false, so an unset flag means disabled.
        val enabled = value[UserPreferences.WEEKLY_BACKUP_ENABLED] ?: false
        unsafeFlow.emit(enabled)
    }
}
