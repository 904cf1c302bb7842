/*
 * Nullable String flow of the PIN hash: each collection runs the Preferences upstream through
 * PinHashCollector, one emission per snapshot.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinHashFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(PinHashCollector(collector))
    }
}
