/*
 * Stores the enabled dashboard widgets into a preferences edit in the form
 * DashboardWidgetDefaults.encode produces.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveDashboardWidgetEnabled(
    widgets: Set<DashboardWidgetType>,
    editor: MutablePreferences
) {
    editor[UserPreferences.DASHBOARD_WIDGET_ENABLED] = DashboardWidgetDefaults.encode(widgets)
}
