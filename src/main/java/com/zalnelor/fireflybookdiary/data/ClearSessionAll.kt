/*
 * Resets the reading session to book id 0, zero times and unpaused, writing these values rather
 * than removing the keys.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.clearSessionAll() {
    this[UserPreferences.SESSION_ACTIVE_BOOK_ID] = 0
    this[UserPreferences.SESSION_START_TIME] = 0L
    this[UserPreferences.SESSION_ACCUMULATED_SECONDS] = 0L
    this[UserPreferences.SESSION_IS_PAUSED] = false
}
