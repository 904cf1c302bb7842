/*
 * Reads the cached recommendations' update timestamp from each Preferences snapshot and forwards
 * it, sending 0L when the key has never been stored.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class CachedRecommendationsUpdatedAtCollector(
	private val collector: FlowCollector<Long>,
) : FlowCollector<Preferences> {
	override suspend fun emit(value: Preferences) {
		collector.emit(value[UserPreferences.CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT] ?: 0L)
	}
}
