/*
 * Saves the given dashboard widget configuration list to the view model's user preferences when
 * run is called from a coroutine.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.DashboardWidgetConfig

class WidgetConfigSaver(
    private val mode: Int,
    private val viewModel: BookViewModel,
    private val widgetConfig: ArrayList<DashboardWidgetConfig>,
) {
    suspend fun run() {
        // Every mode saves the same configuration.
        viewModel.userPreferences.saveDashboardWidgetConfig(widgetConfig)
    }
}
