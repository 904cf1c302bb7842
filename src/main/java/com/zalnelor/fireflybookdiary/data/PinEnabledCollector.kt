/*
 * Maps every Preferences snapshot to the PIN-enabled flag and emits it; an absent key counts as
 * false.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PinEnabledCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val prefs = value as Preferences
        collector.emit(prefs[UserPreferences.SECURITY_PIN_ENABLED] ?: false)
    }
}
