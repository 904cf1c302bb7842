/*
 * Emits the session-tip-dismissed flag for every upstream element. An element that is not
 * Preferences throws ClassCastException at the cast.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap66Collector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        val `it` = `value` as Preferences
        val stored = `it`[UserPreferences.SESSION_TIP_DISMISSED]
        // A missing key reads as false.
        val flag = stored ?: false
        downstream.emit(flag)
    }
}
