/*
 * Maps each Preferences snapshot to the stored birthdate Long and emits it; a missing key yields
 * 0L, which downstream cannot tell from a stored zero.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class BirthdateCollector<T>(private val collector: FlowCollector<Long>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val prefs = value as Preferences
        collector.emit(prefs[UserPreferences.USER_BIRTHDATE] ?: 0L)
    }
}
