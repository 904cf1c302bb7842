/*
 * Composables for the dashboard settings UI: option buttons, labelled variant pickers, a
 * name-resolved drawable icon, a framed widget card, the settings screen and an action card.
 * Choices flow out through Int callbacks such as onSelect and onReadingModeSelect and are never
 * stored here. settingsScreen reads the view model's flows as Compose State and hands those State
 * objects to DashboardContent inside a Scaffold. The four variant pickers (dailyGoal, miniStats,
 * shelves, today) all go through widgetSection, so they share one label style and spacing. Slot
 * content and click actions come from composables and action classes defined outside this file.
 */
package app.firefly.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.DrawableLabelContent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarSettingsContent
import com.zalnelor.fireflybookdiary.ui.calendar.OptionSelectAction

@Composable
fun modeOption(
    title: String,
    subtitle: String,
    selected: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // A selected option gets the filled primary-container colors and an unselected one the
    // outlined colors, so the current choice stands out among its sibling rows.
    val colors = if (selected) {
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
        )
    } else {
        ButtonDefaults.outlinedButtonColors()
    }
    // Full width, so the options stack as equal-width rows in the parent Column; enabled = false
    // greys out the button and stops onClick from firing.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(16.dp),
        colors = colors
    ) {
        ColumnLayoutLambda(title, subtitle, 1)
    }
}

@Composable
fun currentReadingMode(
    mode: DashboardCurrentReadingMode,
    onSelect: (Int) -> Unit
) {
    // Same label style and 8dp spacing as widgetSection, written out inline here instead of
    // calling it.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.dashboard_current_reading_mode_label),
            style = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold
        )
        // selected compares mode with one enum constant per row, so at most one of the three rows
        // is highlighted; a mode matching none of them highlights none.
        modeOption(
            title = stringResource(R.string.dashboard_current_reading_mode_last_active_title),
            subtitle = stringResource(R.string.dashboard_current_reading_mode_last_active_desc),
            selected = mode == DashboardCurrentReadingMode.LAST_ACTIVE,
            onClick = remember(onSelect) { OptionSelectAction(onSelect, 18) }
        )
        modeOption(
            title = stringResource(R.string.dashboard_current_reading_mode_all_title),
            subtitle = stringResource(R.string.dashboard_current_reading_mode_all_desc),
            selected = mode == DashboardCurrentReadingMode.ALL_READING,
            onClick = remember(onSelect) { OptionSelectAction(onSelect, 19) }
        )
        // The pinned mode is shown but cannot be selected here
        modeOption(
            title = stringResource(R.string.dashboard_current_reading_mode_pinned_title),
            subtitle = stringResource(R.string.dashboard_current_reading_mode_pinned_desc),
            selected = mode == DashboardCurrentReadingMode.PINNED,
            enabled = false,
            onClick = remember { DefaultValueProvider2(22) }
        )
    }
}

@Composable
fun dailyGoal(
    variant: DashboardDailyGoalVariant,
    onSelect: (Int) -> Unit
) {
    // Wraps the daily goal picker under the shared variant label; onSelect is passed through
    // unchanged.
    widgetSection(title = stringResource(R.string.dashboard_widget_variant_label)) {
        DailyGoalVariantContent(
            selectedVariant = variant,
            onVariantSelected = onSelect
        )
    }
}

@Composable
fun miniStats(
    variant: DashboardMiniStatsVariant,
    onSelect: (Int) -> Unit
) {
    // Same wrapper as dailyGoal, for the mini stats variants.
    widgetSection(title = stringResource(R.string.dashboard_widget_variant_label)) {
        DashboardMiniStatsContent(
            selectedVariant = variant,
            onVariantSelected = onSelect
        )
    }
}

@Composable
fun shelves(
    variant: DashboardShelvesVariant,
    onSelect: (Int) -> Unit
) {
    // Same wrapper as dailyGoal, for the shelves variants.
    widgetSection(title = stringResource(R.string.dashboard_widget_variant_label)) {
        ShelvesVariantContent(
            selectedVariant = variant,
            onVariantSelected = onSelect
        )
    }
}

@Composable
fun today(
    variant: DashboardTodayVariant,
    onSelect: (Int) -> Unit
) {
    widgetSection(title = stringResource(R.string.dashboard_widget_variant_label)) {
        // Same wrapper as dailyGoal, for the today variants, rendered by TodayVariantCards.
        TodayVariantCards(
            selectedVariant = variant,
            onVariantSelected = onSelect
        )
    }
}

/**
 * Puts a semibold labelLarge title above arbitrary composable content, 8dp apart and aligned to
 * the start edge.
 */
@Composable
fun widgetSection(
    title: String,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold
        )
        // content is emitted inside the Column, so whatever it lays out stacks under the title
        // with the same spacing.
        content()
    }
}

@SuppressLint("DiscouragedApi")
@Composable
fun drawableIcon(
    drawableName: String,
    label: String,
    useDrawable: Boolean,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Resolves the drawable by name; null when lookup is disabled or no such drawable exists
    val resourceId = remember(drawableName, useDrawable) {
        // remember is keyed on drawableName and useDrawable, so the lookup runs again only when
        // one of them changes; context is not a key.
        if (useDrawable) {
            // getIdentifier searches by name in the app's own package; the DiscouragedApi
            // suppression above exists for this call.
            val id = context.resources.getIdentifier(drawableName, "drawable", context.packageName)
            // getIdentifier returns 0 when no drawable has that name, so 0 becomes null, e.g. an
            // unknown name gives null instead of an id that does not exist.
            if (id != 0) id else null
        } else {
            null
        }
    }
    // The background is the primary color at 10% alpha, so the icon area is a faint tint behind
    // the label.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(14.dp),
        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
    ) {
        DrawableLabelContent(12, resourceId, label)
    }
}

@Composable
fun dashboardWidget(
    config: DashboardWidgetConfig,
    showEdit: Boolean,
    showRefresh: Boolean,
    onOpenSettings: (Int) -> Unit,
    onAddBook: () -> Unit,
    onEditBook: () -> Unit,
    readingMode: DashboardCurrentReadingMode,
    onReadingModeSelect: (Int) -> Unit,
    dailyGoalVariant: DashboardDailyGoalVariant,
    onDailyGoalSelect: (Int) -> Unit,
    todayVariant: DashboardTodayVariant,
    onTodaySelect: (Int) -> Unit,
    shelvesVariant: DashboardShelvesVariant,
    onShelvesSelect: (Int) -> Unit,
    miniStatsVariant: DashboardMiniStatsVariant,
    onMiniStatsSelect: (Int) -> Unit,
    isEditMode: Boolean
) {
    // surfaceVariant at 72% alpha, so whatever sits behind the card shows through slightly.
    val colors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.72f)
    )
    // The card only adds the frame (22dp corners, 1dp outline at 32% alpha); all arguments go on
    // unchanged to DashboardWidgetContent2.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = colors,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.32f))
    ) {
        DashboardWidgetContent2(
            config = config,
            showEdit = showEdit,
            showRefresh = showRefresh,
            onAddBook = onAddBook,
            onEditBook = onEditBook,
            readingMode = readingMode,
            onReadingModeSelect = onReadingModeSelect,
            dailyGoalVariant = dailyGoalVariant,
            onDailyGoalSelect = onDailyGoalSelect,
            todayVariant = todayVariant,
            onTodaySelect = onTodaySelect,
            shelvesVariant = shelvesVariant,
            onShelvesSelect = onShelvesSelect,
            miniStatsVariant = miniStatsVariant,
            onMiniStatsSelect = onMiniStatsSelect,
            isEditMode = isEditMode,
            onOpenSettings = onOpenSettings
        )
    }
}

@Composable
fun settingsScreen(
    viewModel: BookViewModel,
    onBack: () -> Unit,
    isPro: Boolean
) {
    // collectAsState turns each flow into a State that triggers recomposition when the flow emits.
    val widgetConfig = viewModel.widgetConfig.collectAsState()
    val currentReadingMode = viewModel.currentReadingMode.collectAsState()
    val dailyGoalVariant = viewModel.dailyGoalVariant.collectAsState()
    val todayVariant = viewModel.todayVariant.collectAsState()
    val shelvesVariant = viewModel.shelvesVariant.collectAsState()
    val miniStatsVariant = viewModel.miniStatsVariant.collectAsState()
    // Remembered here, above the Scaffold, so the scroll position survives recomposition of the
    // content.
    val scrollState = rememberScrollState()
    // Zero content window insets mean the Scaffold adds no system bar padding of its own to the
    // content.
    Scaffold(
        topBar = { CalendarSettingsContent(5, onBack, isPro) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) {
        // The State objects are passed rather than their .value, so the values are read inside
        // DashboardContent and not in this function.
        DashboardContent(
            scrollState,
            isPro,
            viewModel,
            widgetConfig,
            currentReadingMode,
            dailyGoalVariant,
            todayVariant,
            shelvesVariant,
            miniStatsVariant
        )
    }
}

@Composable
fun actionButton(
    enabled: Boolean,
    onClick: () -> Unit
) {
    val containerColor = MaterialTheme.colorScheme.surface
    // A surface-colored card with 1dp elevation and an outline at 45% alpha; enabled and onClick
    // go to ActionCardContent.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(
            containerColor = containerColor
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f))
    ) {
        ActionCardContent(0, onClick, enabled)
    }
}
