package app.firefly.ui

import androidx.lifecycle.viewModelScope
import com.zalnelor.fireflybookdiary.data.DashboardWidgetConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/*
 * BookViewModel's dashboard-widget and app-lock members that DashboardContent.kt, the widget
 * settings screen (DashboardWidgetsKt.kt) and the PIN screen (PinSecurity.java, ContentLambda5.kt)
 * call, written beside it like its other extension functions.
 */

private const val EDIT_MODE_KEY = "dashboard_widget_edit_mode"

/** The widgets in their stored order, each shown or hidden; defaults until something is stored. */
val BookViewModel.widgetConfig: Flow<List<DashboardWidgetConfig>> get() = userPreferences.dashboardWidgetConfig

/** Whether the widget settings show their edit highlight; kept in the saved state. */
val BookViewModel.dashboardWidgetEditMode: StateFlow<Boolean> get() = savedState.getStateFlow(EDIT_MODE_KEY, false)

fun BookViewModel.toggleDashboardWidgetEditMode() {
    savedState[EDIT_MODE_KEY] = !dashboardWidgetEditMode.value
}

/** Opening one widget's customisation turns the edit mode on. */
fun BookViewModel.openWidgetCustomization(widget: DashboardWidgetConfig) {
    savedState[EDIT_MODE_KEY] = true
}

/** Moves the widget by [delta] places; a move past either end does nothing. */
fun BookViewModel.moveDashboardWidget(widget: DashboardWidgetConfig, delta: Int): Job = viewModelScope.launch {
    val order = userPreferences.dashboardWidgetConfig.first().map { it.type }.toMutableList()
    val from = order.indexOf(widget.type)
    val to = from + delta
    if (from >= 0 && to in order.indices) {
        order.add(to, order.removeAt(from))
        userPreferences.saveDashboardWidgetOrder(order)
    }
}

/** Hides a shown widget and brings a hidden one back, keeping its place. */
fun BookViewModel.removeDashboardWidget(widget: DashboardWidgetConfig): Job = viewModelScope.launch {
    val enabled = userPreferences.dashboardWidgetConfig.first().filter { it.isEnabled }.map { it.type }.toSet()
    userPreferences.saveDashboardWidgetEnabled(if (widget.type in enabled) enabled - widget.type else enabled + widget.type)
}

/** Whether the app lock is on. */
val BookViewModel.pinState: Flow<Boolean> get() = userPreferences.pinEnabled

/** Stores the PIN as a salted hash, turns the lock on and keeps it as the session's PIN (storedPin). */
fun BookViewModel.setPin(pin: String): Job = viewModelScope.launch {
    userPreferences.setUserPin(pin)
    setSessionPin(pin)
    userPreferences.setPin(userPreferences.pinHash.first().orEmpty())
}

fun BookViewModel.disablePin(): Job = viewModelScope.launch { userPreferences.disablePin() }
