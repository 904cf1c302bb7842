/*
 * Persists the dashboard shelves variant by writing that variant's storage key into preferences.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveDashboardShelvesVariant(
    variant: DashboardShelvesVariant
) {
    set(UserPreferences.DASHBOARD_SHELVES_VARIANT, variant.storageKey)
}
