package com.zalnelor.fireflybookdiary.data

/** One dashboard widget in its place in the order, shown or hidden. */
data class DashboardWidgetConfig(
    val type: DashboardWidgetType,
    val isEnabled: Boolean,
)
