/*
 * Reads KEY_VPS_READ_ENABLED from each emitted Preferences snapshot and forwards it, so a snapshot
 * without the key reaches collectors as false; other value types fail the cast.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesMap74Collector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        val result: Boolean = preferences.get<Boolean>(UserPreferences.KEY_VPS_READ_ENABLED) ?: false
        collector.emit(result)
    }
}
