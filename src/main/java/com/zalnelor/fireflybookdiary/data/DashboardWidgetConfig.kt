package com.zalnelor.fireflybookdiary.data

/** One home-screen widget in its place in the order, shown or hidden. */
data class DashboardWidgetConfig(val type: DashboardWidgetType, val enabled: Boolean) {
    val isEnabled: Boolean get() = enabled
}
