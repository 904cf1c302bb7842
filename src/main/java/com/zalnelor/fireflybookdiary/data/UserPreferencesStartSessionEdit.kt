/*
 * Applies the session start rule to a MutablePreferences the caller is already editing, so it
 * joins that caller's transaction. It reads the four session keys once, then starts a fresh
 * session when nothing is stored or another book is active, starts the clock of an unstarted
 * session of the same book, or changes nothing.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

// Starts a reading session for the book unless one is already running for it.
internal suspend fun startSessionEdit(
    bookId: Int,
    nowMillis: Long,
    editor: MutablePreferences,
) {
    // Unlike startSessionIfNeeded, bookId is not checked for being positive.
    val active = editor[UserPreferences.SESSION_ACTIVE_BOOK_ID] ?: 0
    val startTime = editor[UserPreferences.SESSION_START_TIME] ?: 0L
    val accumulated = editor[UserPreferences.SESSION_ACCUMULATED_SECONDS] ?: 0L
    val paused = editor[UserPreferences.SESSION_IS_PAUSED] ?: false

    val sessionEmpty =
        active == 0 &&
            startTime == 0L &&
            accumulated == 0L &&
            !paused

    when {
        sessionEmpty -> {
            editor[UserPreferences.SESSION_ACTIVE_BOOK_ID] = bookId
            editor[UserPreferences.SESSION_START_TIME] = nowMillis
            editor[UserPreferences.SESSION_ACCUMULATED_SECONDS] = 0L
            editor[UserPreferences.SESSION_IS_PAUSED] = false
        }
        active != bookId -> {
            editor[UserPreferences.SESSION_ACTIVE_BOOK_ID] = bookId
            editor[UserPreferences.SESSION_START_TIME] = nowMillis
            editor[UserPreferences.SESSION_ACCUMULATED_SECONDS] = 0L
            editor[UserPreferences.SESSION_IS_PAUSED] = false
        }
        // Reached only for the same book; a paused or running session keeps its times.
        startTime == 0L && accumulated == 0L && !paused -> {
            editor[UserPreferences.SESSION_START_TIME] = nowMillis
            editor[UserPreferences.SESSION_IS_PAUSED] = false
        }
        else -> Unit
    }
}
