/*
 * Emits the daily reminder minutes from each b_2 item, always within 0..1439.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

/** `map` over the stored preferences (reminder minutes). */
class UserPreferencesMap51Collector<T>(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as b_2
        val stored = preferences.c(UserPreferences.DAILY_READING_REMINDER_TIME_MINUTES) ?: 1140
        // Clamps into 0..1439, so 1500 emits 1439 and -5 emits 0, while the 1140 fallback passes
        // unchanged.
        downstream.emit(stored.coerceIn(0, 1439))
    }
}
