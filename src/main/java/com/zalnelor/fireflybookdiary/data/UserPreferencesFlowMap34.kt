/*
 * Each collect wraps the downstream Boolean collector in UserPreferencesFlowMap34Collector and
 * collects upstream through it; separate collections share no state.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class UserPreferencesFlowMap34(
    private val upstream: Flow<b_2>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UserPreferencesFlowMap34Collector(collector))
    }
}
