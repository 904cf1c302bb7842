/*
 * Reads the cached recommendations JSON from each Preferences snapshot and passes it downstream,
 * sending "[]" when the key has never been written.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class CachedRecommendationsJsonCollector(
	private val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {
	override suspend fun emit(value: Preferences) {
		collector.emit(value[UserPreferences.CACHED_SERVER_RECOMMENDATIONS_JSON] ?: "[]")
	}
}
