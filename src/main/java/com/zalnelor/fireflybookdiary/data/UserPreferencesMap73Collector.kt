/*
 * Pulls LAST_QUOTE_ID out of each upstream Preferences snapshot and emits it downstream, sending 0
 * when the key is absent; a non-Preferences value fails the cast.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesMap73Collector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        val result: Int = preferences.get<Int>(UserPreferences.LAST_QUOTE_ID) ?: 0
        collector.emit(result)
    }
}
