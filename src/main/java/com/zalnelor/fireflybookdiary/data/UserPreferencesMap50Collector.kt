/*
 * For each b_2 item, emits the result of c for the daily reminder key, or false when that result
 * is null.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

/** `map` over the stored preferences (daily reminder enabled). */
class UserPreferencesMap50Collector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as b_2
        downstream.emit(preferences.c(UserPreferences.DAILY_READING_REMINDER_ENABLED) ?: false)
    }
}
