/*
 * Turns a Preferences flow into a String flow. Each collect wraps the downstream collector in
 * CachedRecommendationsJsonCollector, so every upstream snapshot produces exactly one emitted
 * string.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CachedRecommendationsJsonFlow(
	private val upstream: Flow<Preferences>,
) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		upstream.collect(
			CachedRecommendationsJsonCollector(
				collector = collector,
			),
		)
	}
}
