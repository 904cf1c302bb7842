/*
 * Maps each upstream element to the language-selection-completed flag and emits it downstream. A
 * non-Preferences element fails the cast and throws ClassCastException.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap62Collector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        val `it` = `value` as Preferences
        val stored = `it`[UserPreferences.LANGUAGE_SELECTION_COMPLETED]
        // An unset key reads as false.
        val flag = stored ?: false
        downstream.emit(flag)
    }
}
