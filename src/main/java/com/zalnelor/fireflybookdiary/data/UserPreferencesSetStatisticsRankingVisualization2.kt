/*
 * Stores the chosen ranking visualization mode in preferences under its storage key, overwriting
 * the previous choice.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.edit
import com.zalnelor.fireflybookdiary.data.stats.StatisticsRankingVisualization

private suspend fun UserPreferences.setStatisticsRankingVisualization(mode: StatisticsRankingVisualization) {
    dataStore.edit { it[UserPreferences.STATS_RANKING_VISUALIZATION] = mode.storageKey }
}
