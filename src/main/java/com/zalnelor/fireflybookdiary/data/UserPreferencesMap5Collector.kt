/*
 * For each b_2 item, passes the result of c for the avatar key straight downstream. A null result
 * is emitted as null, with no fallback.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

/** `map` over the stored preferences (avatar URI). */
class UserPreferencesMap5Collector<T>(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as b_2
        downstream.emit(preferences.c(UserPreferences.USER_AVATAR_URI))
    }
}
