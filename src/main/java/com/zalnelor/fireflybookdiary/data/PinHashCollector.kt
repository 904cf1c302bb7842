/*
 * Emits the stored PIN hash from each Preferences snapshot, passing null straight through when
 * none is set.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PinHashCollector<T>(private val collector: FlowCollector<String?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val prefs = value as Preferences
        collector.emit(prefs[UserPreferences.SECURITY_PIN_HASH])
    }
}
