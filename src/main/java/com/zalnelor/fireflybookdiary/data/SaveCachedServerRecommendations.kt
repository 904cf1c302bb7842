/*
 * Caches the recommendations JSON with its update time, storing 0 if the time is negative, and
 * clears the stored last error and its time.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveCachedServerRecommendations(
    normalized: String,
    updatedAt: Long
) {
    set(UserPreferences.CACHED_SERVER_RECOMMENDATIONS_JSON, normalized)
    set(UserPreferences.CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT, updatedAt.coerceAtLeast(0))
    remove(UserPreferences.LAST_SERVER_RECOMMENDATIONS_ERROR)
    remove(UserPreferences.LAST_SERVER_RECOMMENDATIONS_ERROR_AT)
}
