/*
 * Boolean flow of the biometric flag: each collection subscribes to the Preferences upstream and
 * converts every snapshot through BiometricEnabledCollector.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BiometricEnabledFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BiometricEnabledCollector(collector))
    }
}
