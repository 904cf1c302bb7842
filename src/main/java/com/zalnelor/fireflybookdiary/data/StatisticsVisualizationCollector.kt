/*
 * Builds one StatisticsVisualizationPreferences per Preferences snapshot and emits it downstream.
 * Each style and metric field is read from its own key and passed, possibly null, to that type's
 * fromStorageKey, while the enabled premium blocks come from StatisticsPremiumBlock.decode applied
 * to a single stored value.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences

import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsFormatVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsPremiumBlock
import com.zalnelor.fireflybookdiary.data.stats.StatisticsRankingVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsTasteChartStyle
import com.zalnelor.fireflybookdiary.data.stats.StatisticsVisualizationPreferences

import kotlinx.coroutines.flow.FlowCollector

internal class StatisticsVisualizationCollector(
    private val downstream: FlowCollector<StatisticsVisualizationPreferences>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // All fields are read from the same snapshot, so every emission is a complete settings
        // object rather than a partial update. Only the insights flag gets its default here: a
        // missing value means true.
        downstream.emit(
            StatisticsVisualizationPreferences(
                formatStyle = StatisticsFormatVisualization.fromStorageKey(value[UserPreferences.STATS_FORMAT_VISUALIZATION]),
                activityStyle = StatisticsActivityVisualization.fromStorageKey(value[UserPreferences.STATS_ACTIVITY_VISUALIZATION]),
                activityMetric = StatisticsActivityMetric.fromStorageKey(value[UserPreferences.STATS_ACTIVITY_METRIC]),
                rankingStyle = StatisticsRankingVisualization.fromStorageKey(value[UserPreferences.STATS_RANKING_VISUALIZATION]),
                tasteChartStyle = StatisticsTasteChartStyle.fromStorageKey(value[UserPreferences.STATS_TASTE_CHART_STYLE]),
                enabledPremiumBlocks = StatisticsPremiumBlock.decode(value[UserPreferences.STATS_ENABLED_BLOCKS]),
                showFireflyInsights = value[UserPreferences.STATS_FIREFLY_INSIGHTS_ENABLED] ?: true
            )
        )
    }
}
