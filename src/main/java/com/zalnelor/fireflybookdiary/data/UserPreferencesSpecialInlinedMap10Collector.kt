/*
 * Emits the stored shelf folder order JSON for each Preferences snapshot, or "[]" when the key is
 * missing. The text is passed on without parsing.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences

internal class UserPreferencesSpecialInlinedMap10Collector(
    private val unsafeFlow: kotlinx.coroutines.flow.FlowCollector<String>,
) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        unsafeFlow.emit(value[UserPreferences.SHELF_FOLDER_ORDER_JSON] ?: "[]")
    }
}
