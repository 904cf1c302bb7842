/*
 * Caches one server response per cacheKey, putting the JSON and its update time under two keys
 * derived from that cacheKey.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveServerResponseCache(
    cacheKey: String,
    normalizedJson: String,
    updatedAtMs: Long,
    editor: MutablePreferences
) {
    editor[UserPreferences.serverResponseCacheJsonKey(cacheKey)] = normalizedJson
    // A negative time is clamped to 0, so the stored value is never below zero.
    editor[UserPreferences.serverResponseCacheUpdatedAtKey(cacheKey)] = updatedAtMs.coerceAtLeast(0L)
}
