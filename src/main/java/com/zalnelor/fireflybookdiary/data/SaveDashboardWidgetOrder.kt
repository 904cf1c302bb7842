/*
 * Stores the ordered dashboard widget list into a preferences edit in the form
 * DashboardWidgetDefaults.encode produces.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveDashboardWidgetOrder(
    order: List<DashboardWidgetType>,
    editor: MutablePreferences
) {
    editor[UserPreferences.DASHBOARD_WIDGET_ORDER] = DashboardWidgetDefaults.encode(order)
}
