/*
 * Writes the motivational push switch into the preferences being edited.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setMotivationalPushesEnabled(enabled: Boolean) {
    this[UserPreferences.MOTIVATIONAL_PUSHES_ENABLED] = enabled
}
