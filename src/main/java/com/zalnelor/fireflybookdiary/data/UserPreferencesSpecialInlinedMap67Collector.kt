/*
 * Reads the first-actions-dismissed flag from each upstream element and forwards it downstream.
 * Non-Preferences elements throw ClassCastException at the cast.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap67Collector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        val `it` = `value` as Preferences
        val stored = `it`[UserPreferences.FIRST_ACTIONS_DISMISSED]
        // An absent key reads as false.
        val flag = stored ?: false
        downstream.emit(flag)
    }
}
