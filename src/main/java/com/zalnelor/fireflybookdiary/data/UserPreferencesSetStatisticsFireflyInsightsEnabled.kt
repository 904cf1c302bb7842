/*
 * Writes whether statistics firefly insights are enabled into the preferences being edited.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setStatisticsFireflyInsightsEnabled(enabled: Boolean) {
    this[UserPreferences.STATS_FIREFLY_INSIGHTS_ENABLED] = enabled
}
