/*
 * Saves a PIN hash and turns the PIN flag on in the same edit.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setPin(hash: String) {
    this[UserPreferences.SECURITY_PIN_ENABLED] = true
    this[UserPreferences.SECURITY_PIN_HASH] = hash
}
