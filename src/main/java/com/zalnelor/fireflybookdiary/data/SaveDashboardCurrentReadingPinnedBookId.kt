/*
 * Stores the pinned current-reading book id; an id of 0 or below, such as -1, removes the stored
 * pin instead.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveDashboardCurrentReadingPinnedBookId(
    bookId: Int
) {
    if (bookId > 0) {
        set(UserPreferences.DASHBOARD_CURRENT_READING_PINNED_BOOK_ID, bookId)
    } else {
        remove(UserPreferences.DASHBOARD_CURRENT_READING_PINNED_BOOK_ID)
    }
}
