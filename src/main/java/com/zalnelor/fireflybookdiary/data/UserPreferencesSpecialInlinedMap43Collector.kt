/*
 * Reads the Google account email from each snapshot and emits it downstream.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap43Collector(
    private val unsafeFlow: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val email = value[UserPreferences.GOOGLE_ACCOUNT_EMAIL]
        // Null is forwarded as it is when no email has been stored.
        unsafeFlow.emit(email)
    }
}
