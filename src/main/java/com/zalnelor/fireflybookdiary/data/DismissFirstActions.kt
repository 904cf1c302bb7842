/*
 * Passes the FIRST_ACTIONS_DISMISSED key and true to editor.e.
 */
package com.zalnelor.fireflybookdiary.data

import l6.b_2

internal suspend fun UserPreferences.dismissFirstActions(editor: b_2) {
    editor.e(UserPreferences.FIRST_ACTIONS_DISMISSED, true)
}
