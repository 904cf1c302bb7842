/*
 * Persists the dashboard daily-goal variant by writing the variant's storage key into preferences.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveDashboardDailyGoalVariant(
    variant: DashboardDailyGoalVariant
) {
    set(UserPreferences.DASHBOARD_DAILY_GOAL_VARIANT, variant.storageKey)
}
