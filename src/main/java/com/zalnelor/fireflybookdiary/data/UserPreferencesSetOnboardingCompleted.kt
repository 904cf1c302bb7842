/*
 * Writes whether onboarding is done into the preferences being edited.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setOnboardingCompleted(completed: Boolean) {
    this[UserPreferences.ONBOARDING_COMPLETED] = completed
}
