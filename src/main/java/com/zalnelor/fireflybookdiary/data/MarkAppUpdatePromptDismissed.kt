/*
 * Stores the caller-supplied nowMillis rather than reading the clock itself.
 */
package com.zalnelor.fireflybookdiary.data

import l6.b_2

internal suspend fun UserPreferences.markAppUpdatePromptDismissed(editor: b_2, nowMillis: Long) {
    editor.e(UserPreferences.APP_UPDATE_PROMPT_LAST_DISMISSED_AT, nowMillis)
}
