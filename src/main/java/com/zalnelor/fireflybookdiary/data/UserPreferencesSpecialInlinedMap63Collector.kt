/*
 * Converts every upstream element into the home-tip-dismissed flag and forwards it. Elements that
 * are not Preferences throw ClassCastException.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap63Collector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        val `it` = `value` as Preferences
        val stored = `it`[UserPreferences.HOME_TIP_DISMISSED]
        // A missing key yields false.
        val flag = stored ?: false
        downstream.emit(flag)
    }
}
