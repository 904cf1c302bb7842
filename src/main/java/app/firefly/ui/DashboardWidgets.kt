/*
 * Builds the screen for customising dashboard widgets. It collects the stored widget list, the
 * edit mode and five variant settings from the view model, and passes them all to DashboardContent
 * inside a Scaffold whose top bar is the settings header card. Every non-StateFlow collection
 * starts from an empty list or a DEFAULT value, so the first frame renders before stored values
 * arrive. The remaining composables are the building blocks: a full-width option button, a
 * labelled section, the current-reading mode picker, a generic two-option variant picker, the
 * intro card and the card for one widget. Three exhaustive lookups map each widget type to its
 * title, description and emoji.
 */
package app.firefly.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.DashboardCurrentReadingMode
import com.zalnelor.fireflybookdiary.data.DashboardDailyGoalVariant
import com.zalnelor.fireflybookdiary.data.DashboardMiniStatsVariant
import com.zalnelor.fireflybookdiary.data.DashboardShelvesVariant
import com.zalnelor.fireflybookdiary.data.DashboardTodayVariant
import com.zalnelor.fireflybookdiary.data.DashboardWidgetConfig
import com.zalnelor.fireflybookdiary.data.DashboardWidgetType

/**
 * Dashboard widget customisation (route dashboard_widgets): move, hide and restore widgets and
 * pick their variants. Kotlin twin of DashboardWidgetsKt.kt with the widget card of
 * DashboardWidgetContent2.kt, the intro card of ComposableLambda.kt and the labels of
 * ScreenContent.java; the list itself is DashboardContent.kt.
 */

@Composable
fun settingsScreen(viewModel: BookViewModel, onBack: () -> Unit, isPro: Boolean) {
    // Starts empty, so the first frame shows no widget cards until the stored configuration emits.
    val widgetConfig by viewModel.widgetConfig.collectAsState(initial = emptyList())
    // A StateFlow already holds a value, so no initial value is needed here, unlike the flows
    // around it.
    val isEditMode by viewModel.dashboardWidgetEditMode.collectAsState()
    // Each variant starts at DEFAULT until its stored value arrives, so a saved non-default choice
    // can briefly show as DEFAULT.
    val currentReadingMode by viewModel.currentReadingMode.collectAsState(initial = DashboardCurrentReadingMode.DEFAULT)
    val dailyGoalVariant by viewModel.dailyGoalVariant.collectAsState(initial = DashboardDailyGoalVariant.DEFAULT)
    val todayVariant by viewModel.todayVariant.collectAsState(initial = DashboardTodayVariant.DEFAULT)
    val shelvesVariant by viewModel.shelvesVariant.collectAsState(initial = DashboardShelvesVariant.DEFAULT)
    val miniStatsVariant by viewModel.miniStatsVariant.collectAsState(initial = DashboardMiniStatsVariant.DEFAULT)
    // Remembered here and passed down, so the scroll position survives recompositions of the list
    // content.
    val scrollState = rememberScrollState()
    // Zero content insets mean Scaffold reserves no system-bar space for the body.
    Scaffold(
        topBar = { SettingsHeader(onBack, isPro) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        DashboardContent(
            padding = padding,
            widgets = widgetConfig,
            isEditMode = isEditMode,
            currentReadingMode = currentReadingMode,
            dailyGoalVariant = dailyGoalVariant,
            todayVariant = todayVariant,
            shelvesVariant = shelvesVariant,
            miniStatsVariant = miniStatsVariant,
            viewModel = viewModel,
            scrollState = scrollState,
        )
    }
}

/** The settings card with the screen's title and a back action; emphasised only with Pro. */
@Composable
private fun SettingsHeader(onBack: () -> Unit, emphasized: Boolean) {
    // The header pads itself below the status bar, because the top bar slot does not inset its
    // content.
    Surface(
        modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(22.dp),
        color = if (emphasized) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface,
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Column(Modifier.weight(1f)) {
                Text(stringResource(R.string.dashboard_widgets_settings_title), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.dashboard_widgets_settings_subtitle), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * A full-width option button whose colour marks the selected choice; a disabled option stays
 * visible but cannot be tapped. The inner Column fills the button's width so the title and
 * subtitle sit at the start instead of being centred.
 */
@Composable
fun modeOption(title: String, subtitle: String, selected: Boolean, enabled: Boolean = true, onClick: () -> Unit) {
    // Selection is shown only through colour; every option keeps the same shape and width.
    val colors = if (selected) {
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
        )
    } else {
        // Outlined colours on a plain Button give a transparent container with no border, so an
        // unselected option reads as plain text in the shared shape.
        ButtonDefaults.outlinedButtonColors()
    }
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth(), enabled = enabled, shape = RoundedCornerShape(16.dp), colors = colors) {
        Column(Modifier.fillMaxWidth()) {
            Text(title, fontWeight = FontWeight.SemiBold)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Puts a semibold label above the given content, with 8 dp between the label and each child.
 */
@Composable
fun widgetSection(title: String, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.SemiBold)
        content()
    }
}

/**
 * Selection is decided by equality with the current mode, so each option calls onSelect with its
 * own fixed value. For example, a stored PINNED mode highlights the third option while leaving it
 * disabled, and neither of the other two looks selected.
 */
@Composable
fun currentReadingMode(mode: DashboardCurrentReadingMode, onSelect: (DashboardCurrentReadingMode) -> Unit) {
    widgetSection(stringResource(R.string.dashboard_current_reading_mode_label)) {
        modeOption(
            stringResource(R.string.dashboard_current_reading_mode_last_active_title),
            stringResource(R.string.dashboard_current_reading_mode_last_active_desc),
            mode == DashboardCurrentReadingMode.LAST_ACTIVE,
        ) { onSelect(DashboardCurrentReadingMode.LAST_ACTIVE) }
        modeOption(
            stringResource(R.string.dashboard_current_reading_mode_all_title),
            stringResource(R.string.dashboard_current_reading_mode_all_desc),
            mode == DashboardCurrentReadingMode.ALL_READING,
        ) { onSelect(DashboardCurrentReadingMode.ALL_READING) }
        // The pinned mode is shown but cannot be selected here.
        modeOption(
            stringResource(R.string.dashboard_current_reading_mode_pinned_title),
            stringResource(R.string.dashboard_current_reading_mode_pinned_desc),
            mode == DashboardCurrentReadingMode.PINNED,
            enabled = false,
        ) {}
    }
}

/** A two-option variant picker under the shared variant label. */
@Composable
private fun <T> variantPicker(selected: T, first: T, firstTitle: Int, firstDesc: Int, second: T, secondTitle: Int, secondDesc: Int, onSelect: (T) -> Unit) {
    // Title and description arrive as string resource ids. If selected equals neither first nor
    // second, both options are drawn unselected.
    widgetSection(stringResource(R.string.dashboard_widget_variant_label)) {
        modeOption(stringResource(firstTitle), stringResource(firstDesc), selected == first) { onSelect(first) }
        modeOption(stringResource(secondTitle), stringResource(secondDesc), selected == second) { onSelect(second) }
    }
}

/** The intro card above the widget list; its button switches the edit mode. */
@Composable
fun ActionButton(isEditMode: Boolean, onClick: () -> Unit) {
    // Only the button's colours follow the edit mode: solid primary when it is on,
    // primaryContainer when it is off. The label text stays the same in both states.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f)),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("\u2728", style = MaterialTheme.typography.headlineSmall)
                Text(
                    stringResource(R.string.dashboard_widgets_intro_title),
                    Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            Text(stringResource(R.string.dashboard_widgets_intro_body), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isEditMode) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primaryContainer,
                    contentColor = if (isEditMode) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onPrimaryContainer,
                ),
            ) { Text(stringResource(R.string.dashboard_widgets_add_customize)) }
        }
    }
}

/**
 * This when has no else branch, so a new DashboardWidgetType fails compilation until it gets an
 * entry here, in widgetDescription and in widgetEmoji.
 */
private fun widgetTitle(type: DashboardWidgetType): Int = when (type) {
    DashboardWidgetType.DAILY_GOAL -> R.string.dashboard_widget_daily_goal_title
    DashboardWidgetType.TODAY -> R.string.dashboard_widget_today_title
    DashboardWidgetType.SHELVES -> R.string.dashboard_widget_shelves_title
    DashboardWidgetType.MINI_STATS -> R.string.dashboard_widget_mini_stats_title
    DashboardWidgetType.CURRENT_READING -> R.string.dashboard_widget_current_reading_title
    DashboardWidgetType.QUICK_ACTIONS -> R.string.dashboard_widget_quick_actions_title
    DashboardWidgetType.RECOMMENDATIONS -> R.string.dashboard_widget_recommendations_title
    DashboardWidgetType.SMART_SECTIONS -> R.string.dashboard_widget_smart_sections_title
    DashboardWidgetType.ACHIEVEMENTS -> R.string.dashboard_widget_achievements_title
    DashboardWidgetType.FIREFLY_MESSAGE -> R.string.dashboard_widget_firefly_message_title
}

/**
 * Pairs with widgetTitle; each type's description is the second line on its card.
 */
private fun widgetDescription(type: DashboardWidgetType): Int = when (type) {
    DashboardWidgetType.DAILY_GOAL -> R.string.dashboard_widget_daily_goal_desc
    DashboardWidgetType.TODAY -> R.string.dashboard_widget_today_desc
    DashboardWidgetType.SHELVES -> R.string.dashboard_widget_shelves_desc
    DashboardWidgetType.MINI_STATS -> R.string.dashboard_widget_mini_stats_desc
    DashboardWidgetType.CURRENT_READING -> R.string.dashboard_widget_current_reading_desc
    DashboardWidgetType.QUICK_ACTIONS -> R.string.dashboard_widget_quick_actions_desc
    DashboardWidgetType.RECOMMENDATIONS -> R.string.dashboard_widget_recommendations_desc
    DashboardWidgetType.SMART_SECTIONS -> R.string.dashboard_widget_smart_sections_desc
    DashboardWidgetType.ACHIEVEMENTS -> R.string.dashboard_widget_achievements_desc
    DashboardWidgetType.FIREFLY_MESSAGE -> R.string.dashboard_widget_firefly_message_desc
}

/**
 * Returns plain strings rather than resources, so these symbols stay the same in every locale.
 */
private fun widgetEmoji(type: DashboardWidgetType): String = when (type) {
    DashboardWidgetType.DAILY_GOAL -> "🎯"
    DashboardWidgetType.TODAY -> "☀\uFE0F"
    DashboardWidgetType.SHELVES -> "🗂\uFE0F"
    DashboardWidgetType.MINI_STATS -> "📊"
    DashboardWidgetType.CURRENT_READING -> "📖"
    DashboardWidgetType.QUICK_ACTIONS -> "⚡"
    DashboardWidgetType.RECOMMENDATIONS -> "✨"
    DashboardWidgetType.SMART_SECTIONS -> "🧠"
    DashboardWidgetType.ACHIEVEMENTS -> "🏅"
    DashboardWidgetType.FIREFLY_MESSAGE -> "💬"
}

/**
 * One widget's card: emoji, title, description and the on/off switch, the variant options of its
 * type, then its status and the move up/down buttons (off for the first and last widget).
 */
@Composable
fun DashboardWidget(
    config: DashboardWidgetConfig,
    isFirst: Boolean,
    isLast: Boolean,
    onMove: (Int) -> Unit,
    onRemove: () -> Unit,
    onCustomize: () -> Unit,
    currentReadingMode: DashboardCurrentReadingMode,
    onCurrentReadingModeChange: (DashboardCurrentReadingMode) -> Unit,
    dailyGoalVariant: DashboardDailyGoalVariant,
    onDailyGoalVariantChange: (DashboardDailyGoalVariant) -> Unit,
    todayVariant: DashboardTodayVariant,
    onTodayVariantChange: (DashboardTodayVariant) -> Unit,
    shelvesVariant: DashboardShelvesVariant,
    onShelvesVariantChange: (DashboardShelvesVariant) -> Unit,
    miniStatsVariant: DashboardMiniStatsVariant,
    onMiniStatsVariantChange: (DashboardMiniStatsVariant) -> Unit,
    isEditMode: Boolean,
) {
    // The card's layout is decided by config.type; the five setting values and their callbacks are
    // used only for the matching type, and the others are passed but ignored.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.72f)),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.32f)),
    ) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The switch ignores the new checked value and calls onRemove, so what it shows
            // changes only after the stored enabled set changes and config.isEnabled recomposes.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Surface(
                    Modifier.size(44.dp),
                    shape = RoundedCornerShape(14.dp),
                    color = MaterialTheme.colorScheme.primary.copy(alpha = if (isEditMode) 0.2f else 0.1f),
                ) {
                    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                        Text(widgetEmoji(config.type))
                    }
                }
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                    Text(stringResource(widgetTitle(config.type)), color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                    Text(stringResource(widgetDescription(config.type)), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
                // The switch hides a shown widget and restores a hidden one.
                Switch(checked = config.isEnabled, onCheckedChange = { onRemove() })
            }
            // Only the current-reading widget gets the mode picker, and it renders before the
            // variant options.
            if (config.type == DashboardWidgetType.CURRENT_READING) {
                currentReadingMode(currentReadingMode, onCurrentReadingModeChange)
            }
            // Four types get a two-option variant picker; every other type shows no extra options.
            when (config.type) {
                DashboardWidgetType.DAILY_GOAL -> variantPicker(
                    dailyGoalVariant,
                    DashboardDailyGoalVariant.LARGE, R.string.dashboard_daily_goal_variant_large_title, R.string.dashboard_daily_goal_variant_large_desc,
                    DashboardDailyGoalVariant.COMPACT, R.string.dashboard_daily_goal_variant_compact_title, R.string.dashboard_daily_goal_variant_compact_desc,
                    onDailyGoalVariantChange,
                )
                DashboardWidgetType.TODAY -> variantPicker(
                    todayVariant,
                    DashboardTodayVariant.FULL, R.string.dashboard_today_variant_full_title, R.string.dashboard_today_variant_full_desc,
                    DashboardTodayVariant.COMPACT, R.string.dashboard_today_variant_compact_title, R.string.dashboard_today_variant_compact_desc,
                    onTodayVariantChange,
                )
                DashboardWidgetType.SHELVES -> variantPicker(
                    shelvesVariant,
                    DashboardShelvesVariant.HORIZONTAL, R.string.dashboard_shelves_variant_horizontal_title, R.string.dashboard_shelves_variant_horizontal_desc,
                    DashboardShelvesVariant.COMPACT_ROW, R.string.dashboard_shelves_variant_compact_title, R.string.dashboard_shelves_variant_compact_desc,
                    onShelvesVariantChange,
                )
                DashboardWidgetType.MINI_STATS -> variantPicker(
                    miniStatsVariant,
                    DashboardMiniStatsVariant.GRID, R.string.dashboard_mini_stats_variant_grid_title, R.string.dashboard_mini_stats_variant_grid_desc,
                    DashboardMiniStatsVariant.CHIPS, R.string.dashboard_mini_stats_variant_chips_title, R.string.dashboard_mini_stats_variant_chips_desc,
                    onMiniStatsVariantChange,
                )
                else -> Unit
            }
            // The status label and the move buttons share one row, and the weighted spacer pushes
            // the buttons to the end.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(if (config.isEnabled) R.string.dashboard_widgets_enabled else R.string.dashboard_widgets_disabled),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
                Spacer(Modifier.weight(1f))
                // Both move buttons use this tighter padding so the pair fits beside the status
                // label on narrow screens.
                val contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp)
                // onMove(-1) moves the widget one place toward the top; the button is disabled on
                // the first card, so no move past the start is offered.
                TextButton(onClick = { onMove(-1) }, enabled = !isFirst, contentPadding = contentPadding) {
                    Text(stringResource(R.string.dashboard_widgets_move_up))
                }
                Spacer(Modifier.width(8.dp))
                // onMove(1) moves the widget one place toward the bottom, and the button is
                // disabled on the last card.
                TextButton(onClick = { onMove(1) }, enabled = !isLast, contentPadding = contentPadding) {
                    Text(stringResource(R.string.dashboard_widgets_move_down))
                }
            }
        }
    }
}

/** Keeps a screen's content clear of the navigation bar. */
internal fun Modifier.screenInsets(): Modifier = navigationBarsPadding()
