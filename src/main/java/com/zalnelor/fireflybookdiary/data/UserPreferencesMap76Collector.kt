/*
 * Reads KEY_ISBN_CACHE_ENABLED from each emitted Preferences snapshot and forwards it; unlike the
 * VPS flags, a missing key defaults to true, and other value types fail the cast.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesMap76Collector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        val result: Boolean = preferences.get<Boolean>(UserPreferences.KEY_ISBN_CACHE_ENABLED) ?: true
        collector.emit(result)
    }
}
