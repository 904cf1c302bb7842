/*
 * Maps every upstream Preferences snapshot to the biometric-enabled flag and emits it downstream,
 * treating an absent key as false.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class BiometricEnabledCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val prefs = value as Preferences
        collector.emit(prefs[UserPreferences.SECURITY_BIOMETRIC_ENABLED] ?: false)
    }
}
