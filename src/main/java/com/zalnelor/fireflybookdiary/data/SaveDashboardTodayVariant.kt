/*
 * Persists the dashboard today variant by writing that variant's storage key into preferences.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveDashboardTodayVariant(
    variant: DashboardTodayVariant
) {
    set(UserPreferences.DASHBOARD_TODAY_VARIANT, variant.storageKey)
}
