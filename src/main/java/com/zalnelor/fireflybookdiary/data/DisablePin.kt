/*
 * Passes false for both the PIN and biometric flags, and hands the PIN hash key to editor.d.
 */
package com.zalnelor.fireflybookdiary.data

import l6.b_2

internal suspend fun UserPreferences.disablePin(editor: b_2) {
    editor.e(UserPreferences.SECURITY_PIN_ENABLED, false)
    editor.d(UserPreferences.SECURITY_PIN_HASH)
    editor.e(UserPreferences.SECURITY_BIOMETRIC_ENABLED, false)
}
