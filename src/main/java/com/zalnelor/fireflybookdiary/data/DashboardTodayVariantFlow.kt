/*
 * Provides the today-section setting as a Flow<DashboardTodayVariant>. Every collect subscribes
 * upstream through DashboardTodayVariantCollector and emits once per Preferences snapshot, even
 * when this key has not changed.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DashboardTodayVariantFlow(
	private val upstream: Flow<Preferences>,
) : Flow<DashboardTodayVariant> {
	override suspend fun collect(collector: FlowCollector<DashboardTodayVariant>) {
		upstream.collect(
			DashboardTodayVariantCollector(
				collector = collector,
			),
		)
	}
}
