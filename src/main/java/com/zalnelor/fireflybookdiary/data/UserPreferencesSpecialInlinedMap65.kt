/*
 * Turns an untyped upstream flow into a Flow<Boolean>, re-collecting upstream through the paired
 * collector each time it is collected.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap65(
    private val upstream: Flow<Any?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UserPreferencesSpecialInlinedMap65Collector<Any?>(collector))
    }
}
