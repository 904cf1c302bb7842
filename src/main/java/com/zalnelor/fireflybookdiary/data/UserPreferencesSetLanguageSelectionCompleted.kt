/*
 * Marks in the edited preferences whether language selection has finished.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setLanguageSelectionCompleted(completed: Boolean) {
    this[UserPreferences.LANGUAGE_SELECTION_COMPLETED] = completed
}
