/*
 * Saves or clears the last recommendations error and its time in a preferences edit.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveServerRecommendationsError(
    message: String?,
    occurredAtMillis: Long,
    editor: MutablePreferences
) {
    // A null, empty or whitespace-only message clears both keys, so no time is left without a
    // message; for example "  " removes both.
    val normalized = message?.trim()?.takeIf { it.isNotBlank() }
    if (normalized == null) {
        editor.remove(UserPreferences.LAST_SERVER_RECOMMENDATIONS_ERROR)
        editor.remove(UserPreferences.LAST_SERVER_RECOMMENDATIONS_ERROR_AT)
    } else {
        // Keeps at most 500 characters of the trimmed text, and a negative time is saved as 0.
        editor[UserPreferences.LAST_SERVER_RECOMMENDATIONS_ERROR] = normalized.take(500)
        editor[UserPreferences.LAST_SERVER_RECOMMENDATIONS_ERROR_AT] = occurredAtMillis.coerceAtLeast(0L)
    }
}
