/*
 * Turns each Preferences snapshot into a DashboardDailyGoalVariant by passing the stored key, or
 * null when it is unset, to fromStorageKey.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class DailyGoalVariantCollector(
	private val collector: FlowCollector<DashboardDailyGoalVariant>,
) : FlowCollector<Preferences> {
	override suspend fun emit(value: Preferences) {
		collector.emit(DashboardDailyGoalVariant.fromStorageKey(value[UserPreferences.DASHBOARD_DAILY_GOAL_VARIANT]))
	}
}
