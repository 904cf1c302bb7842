/*
 * Exposes an untyped upstream flow as a Flow<Boolean>, re-collecting upstream on each collect
 * through the matching collector.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap62(
    private val upstream: Flow<Any?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UserPreferencesSpecialInlinedMap62Collector<Any?>(collector))
    }
}
