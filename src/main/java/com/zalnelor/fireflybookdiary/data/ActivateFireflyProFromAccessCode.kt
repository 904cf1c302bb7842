/*
 * Turns on Firefly Pro and records which access code source granted it.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.activateFireflyProFromAccessCode(source: String) {
    this[UserPreferences.FIREFLY_PRO] = true
    this[UserPreferences.FIREFLY_PRO_SOURCE] = source
}
