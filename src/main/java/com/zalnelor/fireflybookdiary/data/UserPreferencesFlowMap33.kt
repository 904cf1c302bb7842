/*
 * Each collect starts a new upstream collection routed through UserPreferencesFlowMap33Collector,
 * so each upstream b_2 gives one Boolean downstream.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class UserPreferencesFlowMap33(
    private val upstream: Flow<b_2>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UserPreferencesFlowMap33Collector(collector))
    }
}
