/*
 * Wraps an untyped upstream flow as a Flow<Boolean>, so each collect runs upstream through the
 * paired collector.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap63(
    private val upstream: Flow<Any?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UserPreferencesSpecialInlinedMap63Collector<Any?>(collector))
    }
}
