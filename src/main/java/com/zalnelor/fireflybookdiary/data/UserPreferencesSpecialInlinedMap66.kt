/*
 * Wraps an untyped upstream flow as a Flow<Boolean>; each collect runs upstream again through the
 * matching collector.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap66(
    private val upstream: Flow<Any?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UserPreferencesSpecialInlinedMap66Collector<Any?>(collector))
    }
}
