/*
 * Clears the stored dashboard widget settings, covering order, enablement, current-reading mode,
 * the pinned book and each variant key, so that later reads find all of them absent.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.resetDashboardWidgets() {
    this.remove(UserPreferences.DASHBOARD_WIDGET_ORDER)
    this.remove(UserPreferences.DASHBOARD_WIDGET_ENABLED)
    this.remove(UserPreferences.DASHBOARD_CURRENT_READING_MODE)
    this.remove(UserPreferences.DASHBOARD_CURRENT_READING_PINNED_BOOK_ID)
    this.remove(UserPreferences.DASHBOARD_DAILY_GOAL_VARIANT)
    this.remove(UserPreferences.DASHBOARD_TODAY_VARIANT)
    this.remove(UserPreferences.DASHBOARD_SHELVES_VARIANT)
    this.remove(UserPreferences.DASHBOARD_MINI_STATS_VARIANT)
}
