/*
 * Maps each Preferences snapshot to a DashboardMiniStatsVariant. It hands the stored key, or null
 * when the key is absent, to fromStorageKey and then forwards the result.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class DashboardMiniStatsVariantCollector(
	private val collector: FlowCollector<DashboardMiniStatsVariant>,
) : FlowCollector<Preferences> {
	override suspend fun emit(value: Preferences) {
		collector.emit(DashboardMiniStatsVariant.fromStorageKey(value[UserPreferences.DASHBOARD_MINI_STATS_VARIANT]))
	}
}
