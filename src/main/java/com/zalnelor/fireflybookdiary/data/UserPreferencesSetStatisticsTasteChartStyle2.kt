/*
 * Saves the taste chart style in preferences as its storage key, replacing whichever style was
 * stored before.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.edit
import com.zalnelor.fireflybookdiary.data.stats.StatisticsTasteChartStyle

private suspend fun UserPreferences.setStatisticsTasteChartStyle(style: StatisticsTasteChartStyle) {
    dataStore.edit { it[UserPreferences.STATS_TASTE_CHART_STYLE] = style.storageKey }
}
