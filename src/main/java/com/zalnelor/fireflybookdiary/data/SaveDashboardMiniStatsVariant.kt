/*
 * Persists the dashboard mini-stats variant by writing that variant's storage key into
 * preferences.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveDashboardMiniStatsVariant(
    variant: DashboardMiniStatsVariant
) {
    set(UserPreferences.DASHBOARD_MINI_STATS_VARIANT, variant.storageKey)
}
