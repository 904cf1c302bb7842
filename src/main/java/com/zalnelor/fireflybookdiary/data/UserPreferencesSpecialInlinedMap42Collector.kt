/*
 * Forwards the Google account id from each snapshot downstream, or null when it is unset.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap42Collector(
    private val unsafeFlow: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val id = value[UserPreferences.GOOGLE_ACCOUNT_ID]
        // Repeated identical ids are emitted again, because no filtering happens here.
        unsafeFlow.emit(id)
    }
}
