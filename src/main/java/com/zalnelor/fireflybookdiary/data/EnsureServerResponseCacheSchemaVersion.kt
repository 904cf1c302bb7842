/*
 * Compares the stored cache schema version with currentVersion. On a mismatch, it hands every
 * server-response cache key and the recommendation cache and error keys to editor.d, then stores
 * the new version.
 */
package com.zalnelor.fireflybookdiary.data

import l6.b_2

internal suspend fun UserPreferences.ensureServerResponseCacheSchemaVersion(
    editor: b_2,
    currentVersion: Int,
) {
    val storedVersion = editor.c(UserPreferences.SERVER_RESPONSE_CACHE_SCHEMA_VERSION)
    // With no stored version, currentVersion is passed to editor.e and nothing is cleared.
    if (storedVersion == null) {
        editor.e(UserPreferences.SERVER_RESPONSE_CACHE_SCHEMA_VERSION, currentVersion)
        return
    }
    // A schema change invalidates every cached server response.
    if (storedVersion != currentVersion) {
        val allKeys = editor.a().keys
        // Per-entry keys are selected by the prefix of their a property instead of being listed
        // one by one.
        allKeys
            .filter {
                it.a.startsWith("server_response_cache_json_") ||
                    it.a.startsWith("server_response_cache_updated_at_")
            }
            .forEach { editor.d(it) }
        editor.d(UserPreferences.CACHED_SERVER_RECOMMENDATIONS_JSON)
        editor.d(UserPreferences.CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT)
        editor.d(UserPreferences.LAST_SERVER_RECOMMENDATIONS_ERROR)
        editor.d(UserPreferences.LAST_SERVER_RECOMMENDATIONS_ERROR_AT)
        // The version is passed only after every removal call has returned.
        editor.e(UserPreferences.SERVER_RESPONSE_CACHE_SCHEMA_VERSION, currentVersion)
    }
}
