/*
 * Reads the system clock itself instead of taking a time parameter.
 */
package com.zalnelor.fireflybookdiary.data

import l6.b_2

internal suspend fun UserPreferences.markReadingRecoverySent(editor: b_2) {
    editor.e(UserPreferences.READING_RECOVERY_LAST_SENT_AT, System.currentTimeMillis())
}
