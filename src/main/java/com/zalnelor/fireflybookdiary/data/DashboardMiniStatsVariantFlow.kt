/*
 * Presents the mini stats setting as a Flow<DashboardMiniStatsVariant>. Collecting it collects the
 * upstream Preferences through DashboardMiniStatsVariantCollector, and it does not skip repeated
 * values.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DashboardMiniStatsVariantFlow(
	private val upstream: Flow<Preferences>,
) : Flow<DashboardMiniStatsVariant> {
	override suspend fun collect(collector: FlowCollector<DashboardMiniStatsVariant>) {
		upstream.collect(
			DashboardMiniStatsVariantCollector(
				collector = collector,
			),
		)
	}
}
