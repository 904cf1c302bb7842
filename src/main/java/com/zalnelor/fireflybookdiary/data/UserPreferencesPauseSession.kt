/*
 * Folds the running stretch of a reading session into its accumulated seconds and marks the
 * session paused, unless it is already paused or has no start time.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.pauseSession(nowMillis: Long) {
    val startTime = this[UserPreferences.SESSION_START_TIME] ?: 0L
    val isPaused = this[UserPreferences.SESSION_IS_PAUSED] ?: false
    val acc = this[UserPreferences.SESSION_ACCUMULATED_SECONDS] ?: 0L
    if (!isPaused && startTime > 0L) {
        // Whole seconds, truncated, so 65_500 ms gives 65.
        val elapsed = (nowMillis - startTime) / 1000L
        this[UserPreferences.SESSION_ACCUMULATED_SECONDS] = acc + if (elapsed < 0L) 0L else elapsed
        this[UserPreferences.SESSION_START_TIME] = 0L
        this[UserPreferences.SESSION_IS_PAUSED] = true
    }
}
