package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the Firefly Pro status; an active status is marked as explicit, an inactive one clears the source.
 */
class SetFireflyProStatus(private val isActive: Boolean) {
    suspend operator fun invoke(editor: MutablePreferences) {
        editor[UserPreferences.FIREFLY_PRO] = isActive
        // The source is kept only while active, so turning Pro off never leaves an old source
        // behind.
        if (isActive) {
            editor[UserPreferences.FIREFLY_PRO_SOURCE] = "explicit"
        } else {
            editor.remove(UserPreferences.FIREFLY_PRO_SOURCE)
        }
    }
}
