/*
 * Exposes the update timestamp as a Flow<Long>. Each collect starts its own upstream collection
 * through CachedRecommendationsUpdatedAtCollector and emits one Long for every Preferences
 * snapshot.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CachedRecommendationsUpdatedAtFlow(
	private val upstream: Flow<Preferences>,
) : Flow<Long> {
	override suspend fun collect(collector: FlowCollector<Long>) {
		upstream.collect(
			CachedRecommendationsUpdatedAtCollector(
				collector = collector,
			),
		)
	}
}
