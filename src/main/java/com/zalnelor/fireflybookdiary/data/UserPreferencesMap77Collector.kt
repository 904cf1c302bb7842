/*
 * Reads KEY_ISBN_CACHE_AUTOCLEAN from each emitted Preferences snapshot and forwards it; a missing
 * key defaults to true, and a value that is not Preferences fails the cast.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesMap77Collector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        val result: Boolean = preferences.get<Boolean>(UserPreferences.KEY_ISBN_CACHE_AUTOCLEAN) ?: true
        collector.emit(result)
    }
}
