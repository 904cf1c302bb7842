/*
 * Emits the MANUAL_SHELVES_JSON text stored in each Preferences snapshot; when the key is absent
 * it sends "[]", an empty JSON array, instead of null.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesMap8Collector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        val result: String = preferences.get<String>(UserPreferences.MANUAL_SHELVES_JSON) ?: "[]"
        collector.emit(result)
    }
}
