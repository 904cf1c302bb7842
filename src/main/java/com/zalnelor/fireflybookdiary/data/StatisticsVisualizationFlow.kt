/*
 * Exposes statistics display settings as a flow of StatisticsVisualizationPreferences. Each
 * collect runs the upstream Preferences flow through a fresh StatisticsVisualizationCollector, so
 * every snapshot produces one complete settings object.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences

import com.zalnelor.fireflybookdiary.data.stats.StatisticsVisualizationPreferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StatisticsVisualizationFlow(
    private val upstream: Flow<Preferences>,
) : Flow<StatisticsVisualizationPreferences> {
    override suspend fun collect(collector: FlowCollector<StatisticsVisualizationPreferences>) {
        upstream.collect(StatisticsVisualizationCollector(collector))
    }
}
