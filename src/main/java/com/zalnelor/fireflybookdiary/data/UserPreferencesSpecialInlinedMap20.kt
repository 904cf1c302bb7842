package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Mode of the dashboard Current Reading card. */
val UserPreferences.dashboardCurrentReadingMode: Flow<DashboardCurrentReadingMode>
    get() = dataStore.data.map { prefs ->
        DashboardCurrentReadingMode.fromStorageKey(
            prefs[UserPreferences.DASHBOARD_CURRENT_READING_MODE],
        )
    }
