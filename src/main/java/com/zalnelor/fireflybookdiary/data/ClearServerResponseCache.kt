/*
 * Drops the cached JSON and its update time for one raw cache key.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.clearServerResponseCache(rawKey: String) {
    remove(UserPreferences.serverResponseCacheJsonKey(rawKey))
    remove(UserPreferences.serverResponseCacheUpdatedAtKey(rawKey))
}
