/*
 * Each collect wraps the downstream collector and the preferences in
 * UserPreferencesFlowMap32Collector, then collects upstream through it, so b_2 values become
 * reading-goal lists.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class UserPreferencesFlowMap32(
    private val upstream: Flow<b_2>,
    private val preferences: UserPreferences,
) : Flow<List<ReadingGoal>> {
    override suspend fun collect(collector: FlowCollector<List<ReadingGoal>>) {
        upstream.collect(UserPreferencesFlowMap32Collector(collector, preferences))
    }
}
