/*
 * Each collect routes a new upstream collection through UserPreferencesFlowMap36Collector, so the
 * order and count of emissions follow upstream.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class UserPreferencesFlowMap36(
    private val upstream: Flow<b_2>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UserPreferencesFlowMap36Collector(collector))
    }
}
