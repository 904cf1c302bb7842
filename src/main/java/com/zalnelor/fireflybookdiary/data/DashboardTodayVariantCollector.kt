/*
 * Converts each Preferences snapshot into a DashboardTodayVariant. The stored key, or null when it
 * is missing, is resolved through fromStorageKey and then forwarded downstream.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class DashboardTodayVariantCollector(
	private val collector: FlowCollector<DashboardTodayVariant>,
) : FlowCollector<Preferences> {
	override suspend fun emit(value: Preferences) {
		collector.emit(DashboardTodayVariant.fromStorageKey(value[UserPreferences.DASHBOARD_TODAY_VARIANT]))
	}
}
