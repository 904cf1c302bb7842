/*
 * Passes the CALENDAR_TIP_DISMISSED key and true to editor.e.
 */
package com.zalnelor.fireflybookdiary.data

import l6.b_2

internal suspend fun UserPreferences.dismissCalendarTip(editor: b_2) {
    editor.e(UserPreferences.CALENDAR_TIP_DISMISSED, true)
}
