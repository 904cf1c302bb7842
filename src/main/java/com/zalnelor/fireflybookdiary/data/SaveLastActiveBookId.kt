/*
 * Records the last active book id in a preferences edit, replacing any earlier value.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveLastActiveBookId(id: Int, editor: MutablePreferences) {
    editor[UserPreferences.LAST_ACTIVE_BOOK_ID] = id
}
