package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Dashboard widget layout, resolved into [DashboardWidgetConfig] entries via [DashboardWidgetDefaults].
 */
val UserPreferences.dashboardWidgetConfig: Flow<List<DashboardWidgetConfig>>
    get() = dataStore.data.map { prefs ->
        DashboardWidgetDefaults.resolveConfig(
            orderRaw = prefs[UserPreferences.DASHBOARD_WIDGET_ORDER],
            enabledRaw = prefs[UserPreferences.DASHBOARD_WIDGET_ENABLED],
        )
    }
