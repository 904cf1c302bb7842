/*
 * For each b_2 item, emits the result of c for the motivational pushes key, or true when that
 * result is null.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

/** `map` over the stored preferences (motivational pushes enabled). */
class UserPreferencesMap49Collector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as b_2
        downstream.emit(preferences.c(UserPreferences.MOTIVATIONAL_PUSHES_ENABLED) ?: true)
    }
}
