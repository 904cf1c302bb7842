package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Missing keys read as 0 or false, so an empty store has no pending session and nothing is
 * written.
 */
internal suspend fun MutablePreferences.resumeSession(
    nowMillis: Long
) {
    var startTime = get(UserPreferences.SESSION_START_TIME) ?: 0L
    val isPaused = get(UserPreferences.SESSION_IS_PAUSED) ?: false
    
    val activeBookId = get(UserPreferences.SESSION_ACTIVE_BOOK_ID) ?: 0
    val accumulatedSeconds = get(UserPreferences.SESSION_ACCUMULATED_SECONDS) ?: 0L
    
    // Only a session that exists but has no start time is restarted, and it is left unpaused.
    val hasPendingSession = activeBookId != 0 || accumulatedSeconds != 0L || isPaused
    // A start time already set is kept, so resuming never moves it forward.
    if (hasPendingSession && startTime == 0L) {
        set(UserPreferences.SESSION_START_TIME, nowMillis)
        set(UserPreferences.SESSION_IS_PAUSED, false)
    }
}
