/*
 * Each collect builds a UserPreferencesFlowMap35Collector around the downstream collector and
 * collects upstream into it, one Boolean per b_2.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class UserPreferencesFlowMap35(
    private val upstream: Flow<b_2>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UserPreferencesFlowMap35Collector(collector))
    }
}
