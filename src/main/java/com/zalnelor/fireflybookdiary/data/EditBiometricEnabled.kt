/*
 * Stores the biometric flag only as true when the PIN flag in this same edit is already true; a
 * missing PIN key counts as false.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun editBiometricEnabled(enabled: Boolean, editor: MutablePreferences) {
        editor[UserPreferences.SECURITY_BIOMETRIC_ENABLED] =
            (editor[UserPreferences.SECURITY_PIN_ENABLED] ?: false) && enabled
    }
