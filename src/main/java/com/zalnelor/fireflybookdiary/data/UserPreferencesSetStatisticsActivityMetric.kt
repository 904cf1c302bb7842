/*
 * Persists the chosen statistics activity metric as its storageKey string rather than the enum.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric

fun MutablePreferences.setStatisticsActivityMetric(metric: StatisticsActivityMetric) {
    this[UserPreferences.STATS_ACTIVITY_METRIC] = metric.storageKey
}
