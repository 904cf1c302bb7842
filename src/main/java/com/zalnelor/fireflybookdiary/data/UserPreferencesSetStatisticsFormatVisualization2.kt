/*
 * Stores the chosen statistics format visualization in preferences as the mode's storage key,
 * replacing any earlier value.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.edit
import com.zalnelor.fireflybookdiary.data.stats.StatisticsFormatVisualization

private suspend fun UserPreferences.setStatisticsFormatVisualization(mode: StatisticsFormatVisualization) {
    dataStore.edit { it[UserPreferences.STATS_FORMAT_VISUALIZATION] = mode.storageKey }
}
