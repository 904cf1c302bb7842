/*
 * Int flow of the daily goal: each collect subscribes upstream and hands the given UserPreferences
 * decoder to DailyGoalCollector.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DailyGoalFlow(private val upstream: Flow<Preferences>, private val preferences: UserPreferences) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(DailyGoalCollector(collector, preferences))
    }
}
