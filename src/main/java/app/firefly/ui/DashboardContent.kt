/*
 * Renders the dashboard as one vertically scrolling column: an edit-mode toggle button first, then
 * one widget for each config entry, in list order. It keeps no state of its own. Every user action
 * (toggling edit mode, moving, removing or customizing a widget, changing a variant) is forwarded
 * to the BookViewModel. The reading mode and variant values arrive as parameters, so the screen
 * changes only when the caller recomposes with new values. Every widget gets the same variant
 * values and the same change callbacks.
 */
package app.firefly.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.data.DashboardCurrentReadingMode
import com.zalnelor.fireflybookdiary.data.DashboardDailyGoalVariant
import com.zalnelor.fireflybookdiary.data.DashboardMiniStatsVariant
import com.zalnelor.fireflybookdiary.data.DashboardShelvesVariant
import com.zalnelor.fireflybookdiary.data.DashboardTodayVariant
import com.zalnelor.fireflybookdiary.data.DashboardWidgetConfig

@Composable
internal fun DashboardContent(
    padding: PaddingValues,
    widgets: List<DashboardWidgetConfig>,
    isEditMode: Boolean,
    currentReadingMode: DashboardCurrentReadingMode,
    dailyGoalVariant: DashboardDailyGoalVariant,
    todayVariant: DashboardTodayVariant,
    shelvesVariant: DashboardShelvesVariant,
    miniStatsVariant: DashboardMiniStatsVariant,
    viewModel: BookViewModel,
    scrollState: ScrollState,
) {
    // Modifier order matters here: the outer padding and insets come before verticalScroll, so
    // they stay fixed at the edges. The inner 16/24 dp padding comes after it, so it sits inside
    // the scrolled content and scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding)
            .screenInsets()
            .verticalScroll(scrollState)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        ActionButton(
            isEditMode,
            onClick = { viewModel.toggleDashboardWidgetEditMode() },
        )
        // isFirst and isLast come from the position in the list, so a single widget gets both set
        // to true. An empty list shows only the toggle button. The move, remove and customize
        // lambdas capture the widget config itself, not its index.
        widgets.forEachIndexed { index, widget ->
            DashboardWidget(
                config = widget,
                isFirst = index == 0,
                isLast = index == widgets.lastIndex,
                onMove = { viewModel.moveDashboardWidget(widget, it) },
                onRemove = { viewModel.removeDashboardWidget(widget) },
                onCustomize = { viewModel.openWidgetCustomization(widget) },
                currentReadingMode = currentReadingMode,
                onCurrentReadingModeChange = { viewModel.setDashboardCurrentReadingMode(it) },
                dailyGoalVariant = dailyGoalVariant,
                onDailyGoalVariantChange = { viewModel.setDashboardDailyGoalVariant(it) },
                todayVariant = todayVariant,
                onTodayVariantChange = { viewModel.setDashboardTodayVariant(it) },
                shelvesVariant = shelvesVariant,
                onShelvesVariantChange = { viewModel.setDashboardShelvesVariant(it) },
                miniStatsVariant = miniStatsVariant,
                onMiniStatsVariantChange = { viewModel.setDashboardMiniStatsVariant(it) },
                isEditMode = isEditMode,
            )
        }
    }
}
