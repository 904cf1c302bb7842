/*
 * Emits the stored user name for every Preferences snapshot, or an empty string when none is
 * stored. An unchanged name is emitted again.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences

internal class UserPreferencesSpecialInlinedMap1Collector(
    private val unsafeFlow: kotlinx.coroutines.flow.FlowCollector<String>,
) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        unsafeFlow.emit(value[UserPreferences.USER_NAME] ?: "")
    }
}
