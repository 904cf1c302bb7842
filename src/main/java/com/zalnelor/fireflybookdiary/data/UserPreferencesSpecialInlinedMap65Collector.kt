/*
 * Maps every upstream element to the calendar-tip-dismissed flag and emits it. Non-Preferences
 * elements throw ClassCastException at the cast.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap65Collector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        val `it` = `value` as Preferences
        val stored = `it`[UserPreferences.CALENDAR_TIP_DISMISSED]
        // An unset key gives false.
        val flag = stored ?: false
        downstream.emit(flag)
    }
}
