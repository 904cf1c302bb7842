/*
 * Presents an untyped upstream flow as a Flow<Boolean>, collecting upstream anew through the
 * paired collector on each collect.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap64(
    private val upstream: Flow<Any?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UserPreferencesSpecialInlinedMap64Collector<Any?>(collector))
    }
}
