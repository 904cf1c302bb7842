/*
 * Persists the chosen statistics activity visualization mode as its storageKey string rather than
 * the enum itself.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityVisualization

fun MutablePreferences.setStatisticsActivityVisualization(mode: StatisticsActivityVisualization) {
    this[UserPreferences.STATS_ACTIVITY_VISUALIZATION] = mode.storageKey
}
