/*
 * Wipes every cached server response along with the stored recommendations cache and its last
 * error.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.clearAllServerResponseCache() {
    // Per-key entries are matched by name prefix, and filter copies the keys into a list first so
    // removing them doesn't disturb the iteration.
    asMap().keys.filter { key ->
        key.name.startsWith("server_response_cache_json_") ||
            key.name.startsWith("server_response_cache_updated_at_")
    }.forEach { remove(it) }
    remove(UserPreferences.CACHED_SERVER_RECOMMENDATIONS_JSON)
    remove(UserPreferences.CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT)
    remove(UserPreferences.LAST_SERVER_RECOMMENDATIONS_ERROR)
    remove(UserPreferences.LAST_SERVER_RECOMMENDATIONS_ERROR_AT)
}
