/*
 * Passes the BOOK_DETAIL_TIP_DISMISSED key and true to editor.e.
 */
package com.zalnelor.fireflybookdiary.data

import l6.b_2

internal suspend fun UserPreferences.dismissBookDetailTip(editor: b_2) {
    editor.e(UserPreferences.BOOK_DETAIL_TIP_DISMISSED, true)
}
