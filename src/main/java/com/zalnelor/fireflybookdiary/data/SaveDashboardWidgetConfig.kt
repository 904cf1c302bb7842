/*
 * Saves the dashboard widget order and the enabled widget set, each encoded by
 * DashboardWidgetDefaults.encode into its own preference.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveDashboardWidgetConfig(
    normalizedOrder: List<DashboardWidgetType>,
    enabled: Set<DashboardWidgetType>
) {
    set(UserPreferences.DASHBOARD_WIDGET_ORDER, DashboardWidgetDefaults.encode(normalizedOrder))
    set(UserPreferences.DASHBOARD_WIDGET_ENABLED, DashboardWidgetDefaults.encode(enabled))
}
