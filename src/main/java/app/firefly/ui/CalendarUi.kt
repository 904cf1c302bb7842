/*
 * Draws a statistics screen: a row of tabs, a row of time ranges, the chosen tab's panels, and
 * dialogs for looking at, adding, editing and deleting the reading logs of a single day. The
 * screen reads its data from two view models through collectAsState and keeps every dialog's state
 * in MutableState holders. The helper functions receive those holders as parameters and change
 * them. A tap on a heat-map day sets selectedDate, which opens the day dialog. Its edit and add
 * actions go through handleSelection, which either holds the event behind the PIN dialog or passes
 * it straight to applySelection. applySelection fills in the fields that open the add or edit
 * dialog, and confirming that dialog calls the view model.
 */
package app.firefly.ui

import android.content.Intent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ReadingLog
import androidx.compose.material.icons.filled.Storage
import androidx.compose.ui.graphics.Color
import app.stats.ui.ActivityPanel
import app.stats.ui.ComparisonSection
import app.stats.ui.FormatsSection
import app.stats.ui.HabitSummary
import app.stats.ui.HeatmapSection
import app.stats.ui.InsightsSection
import app.stats.ui.LanguagesSection
import app.stats.ui.ReaderProfileSection
import app.stats.ui.StatusCountsSection
import app.stats.ui.TasteChart
import app.stats.ui.TasteSummarySection
import app.stats.ui.TopBooksHighlights
import app.stats.ui.TopFourList
import app.stats.ui.TypicalRhythmSection
import app.stats.ui.YearCapsuleSection
import app.stats.ui.showBookSummary
import app.stats.ui.showCollectionSection
import app.stats.ui.showPeriodTrend
import com.zalnelor.fireflybookdiary.data.stats.StatisticsInsightsEngine
import com.zalnelor.fireflybookdiary.data.stats.StatisticsPremiumBlock
import app.stats.ui.PeriodPanel
import app.stats.ui.StatisticsPanel
import app.stats.ui.StatsRange
import app.stats.ui.StatisticsViewModel
import app.stats.ui.drawSessionDistribution
import stats.TagCount
import theme.LocalThemeStyle
import app.theme.ThemeStyle
import java.util.Calendar

/**
 * Holds the screen's composables and its two plain helpers; it keeps no state of its own, since
 * every piece of state lives in the holders that showStatisticsScreen creates.
 */
object CalendarUi {
    /**
     * Draws one pill for each StatsRange value, in declaration order, inside a row that scrolls
     * sideways when the pills are wider than the screen. Clicking a pill calls onSelect with that
     * range, even when it is already chosen. The caller must pass the new range back in as range,
     * because this function stores no selection itself.
     */
    @Composable
    fun buildViewTabs(range: StatsRange, onSelect: (StatsRange) -> Unit, modifier: Modifier = Modifier) {
        val colors = MaterialTheme.colorScheme
        // The premium look applies only when the theme style in the composition is exactly
        // LUMI_FOREST; every other style gets the plain look with the larger sizes.
        val premium = LocalThemeStyle.current == ThemeStyle.LUMI_FOREST
        Row(
            modifier = modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 2.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each pill is selected when its range equals the one passed in; because values()
            // lists every range, exactly one pill is highlighted whenever range is one of them.
            for (item in StatsRange.values()) {
                val selected = range == item
                val label = stringResource(item.labelRes)
                // The background colour is chosen from two inputs. Premium and selected gives
                // secondaryContainer at 0.42 alpha, plain and selected gives primaryContainer at
                // 0.84, premium and unselected gives surface at 0.34, and plain and unselected
                // gives surfaceVariant at 0.2.
                val containerColor = if (selected) {
                    if (premium) colors.secondaryContainer.copy(alpha = 0.42f) else colors.primaryContainer.copy(alpha = 0.84f)
                } else {
                    if (premium) colors.surface.copy(alpha = 0.34f) else colors.surfaceVariant.copy(alpha = 0.2f)
                }
                // Only the selected pill changes its text colour by theme; unselected pills always
                // use onSurface.
                val color = if (selected) {
                    if (premium) colors.primary else colors.onPrimaryContainer
                } else {
                    colors.onSurface
                }
                // The premium theme outlines every option
                val borderModifier = if (premium) {
                    Modifier.border(
                        1.dp,
                        if (selected) colors.primary.copy(alpha = 0.32f) else colors.secondary.copy(alpha = 0.1f),
                        RoundedCornerShape(14.dp),
                    )
                } else {
                    Modifier
                }
                // The modifier order matters: clip comes before background and border so both
                // follow the rounded shape, and padding comes after selectable so the whole padded
                // area responds to taps. The border is drawn at 14 dp, which matches the premium
                // clip radius, since only premium pills have a border.
                Box(
                    modifier = Modifier
                        .heightIn(min = if (premium) 40.dp else 46.dp)
                        .clip(RoundedCornerShape(if (premium) 14.dp else 15.dp))
                        .background(containerColor)
                        .then(borderModifier)
                        .selectable(selected = selected, role = Role.RadioButton, onClick = { onSelect(item) })
                        .padding(horizontal = if (premium) 14.dp else 15.dp, vertical = if (premium) 8.dp else 10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // A label that does not fit on one line is cut short with an ellipsis.
                    Text(
                        text = label,
                        color = color,
                        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }
    }

    /**
     * Draws one tab for each StatsTab value in a sideways-scrolling row and reports clicks through
     * onSelect. It works like buildViewTabs, but it uses the Tab role, slightly different sizes
     * and alphas, and colours that animate between the selected and unselected states.
     */
    @Composable
    fun buildStatisticsTabs(tab: StatsTab, onSelect: (StatsTab) -> Unit, modifier: Modifier = Modifier) {
        val colors = MaterialTheme.colorScheme
        // Uses the same LUMI_FOREST check as buildViewTabs, so the two rows always switch their
        // look together.
        val premium = LocalThemeStyle.current == ThemeStyle.LUMI_FOREST
        Row(
            modifier = modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(PaddingValues(horizontal = 12.dp, vertical = 9.dp)),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (item in StatsTab.values()) {
                val active = tab == item
                val label = stringResource(item.labelRes)
                // animateColorAsState is called once for every tab on every composition, so when
                // the selection moves, the old tab fades out and the new tab fades in at the same
                // time. The label strings only name the animations for tooling.
                val containerColor = animateColorAsState(
                    targetValue = if (active) {
                        if (premium) colors.secondaryContainer.copy(alpha = 0.44f) else colors.primaryContainer.copy(alpha = 0.82f)
                    } else {
                        if (premium) colors.surface.copy(alpha = 0.34f) else colors.surfaceVariant.copy(alpha = 0.18f)
                    },
                    label = "statisticsTabContainer",
                )
                val contentColor = animateColorAsState(
                    targetValue = if (active) {
                        if (premium) colors.primary else colors.onPrimaryContainer
                    } else {
                        colors.onSurfaceVariant.copy(alpha = 0.88f)
                    },
                    label = "statisticsTabContent",
                )
                // The premium theme outlines every tab
                val borderModifier = if (premium) {
                    Modifier.border(
                        1.dp,
                        if (active) colors.primary.copy(alpha = 0.34f) else colors.secondary.copy(alpha = 0.12f),
                        RoundedCornerShape(14.dp),
                    )
                } else {
                    Modifier
                }
                // The Box reads containerColor.value while the modifier is built, so every
                // animation frame recomposes this tab.
                Box(
                    modifier = Modifier
                        .heightIn(min = if (premium) 42.dp else 48.dp)
                        .clip(RoundedCornerShape(if (premium) 14.dp else 16.dp))
                        .background(containerColor.value)
                        .then(borderModifier)
                        .selectable(selected = active, role = Role.Tab, onClick = { onSelect(item) })
                        .padding(horizontal = if (premium) 14.dp else 16.dp, vertical = if (premium) 9.dp else 11.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // A label that does not fit is clipped without an ellipsis, unlike the range
                    // pills.
                    Text(
                        text = label,
                        color = contentColor.value,
                        fontWeight = if (active) FontWeight.SemiBold else FontWeight.Medium,
                        overflow = TextOverflow.Clip,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }
    }

    /**
     * Builds the whole statistics screen and its dialogs. The callbacks passed in handle
     * navigation and the top-bar actions. Reading logs are added, updated and deleted here through
     * viewModel, and after each update or delete, statsViewModel.refresh runs so the panels pick
     * up the change. showShare only controls whether the second share icon, the one that calls
     * onOpenStatsShare, is shown.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showStatisticsScreen(
        viewModel: BookViewModel,
        statsViewModel: StatisticsViewModel,
        onBackClick: () -> Unit,
        onBookClick: (Int) -> Unit,
        onBookPick: (Int) -> Unit,
        onOpenCalendar: () -> Unit,
        onOpenStatsSettings: () -> Unit,
        onOpenStatsShare: () -> Unit,
        showShare: Boolean,
        onOpenMonthlySummary: () -> Unit,
    ) {
        // Each flow starts with the given initial value until it emits, so on the first frame the
        // counts are 0 and the lists are empty.
        val booksReadCount = viewModel.booksReadCount.collectAsState(initial = 0)
        val pagesReadCount = viewModel.pagesReadCount.collectAsState(initial = 0)
        viewModel.averageRating.collectAsState(initial = 0.0)
        val readingLogs = viewModel.readingLogs.collectAsState(initial = emptyList())
        val books = viewModel.allBooks.collectAsState(initial = emptyList())
        val goals = viewModel.readingGoals.collectAsState(initial = emptyList())
        viewModel.recentLogs.collectAsState(initial = emptyList())
        val currentBook = viewModel.currentBook.collectAsState(initial = null)
        val pinEnabled = viewModel.pinEnabled.collectAsState(initial = false)
        val storedPin = viewModel.storedPin.collectAsState(initial = null)
        // logsByDate is collected without an initial value, so its flow must be a StateFlow. It
        // maps a date string to the entries for that day, and the day dialog looks entries up by
        // the same string the heat map produces.
        val logsByDate = viewModel.logsByDate.collectAsState()

        // A non-null date opens the day dialog; setting it back to null closes the dialog.
        val selectedDate = remember { mutableStateOf<String?>(null) }
        // Holds an add or edit event while the PIN dialog is open, so the event can run after a
        // correct PIN or be dropped when the dialog is dismissed.
        val pendingAction = rememberSaveable { mutableStateOf<UiStateBase?>(null) }
        // rememberSaveable keeps the unlocked state through configuration changes, so after one
        // correct PIN the user is not asked again while this screen stays in the saved state.
        val pinUnlocked = rememberSaveable { mutableStateOf(false) }
        // Plain remember is used here, so whether the PIN dialog is open, and all the add-dialog
        // fields below, reset to their initial values when the activity is recreated.
        val showPinDialog = remember { mutableStateOf(false) }
        val showAddDialog = remember { mutableStateOf(false) }
        val addDate = remember { mutableStateOf<String?>(null) }
        val addPages = remember { mutableStateOf("") }
        val addMinutes = remember { mutableStateOf("") }
        val addBookId = remember { mutableStateOf<Int?>(null) }
        val addBookTitle = remember { mutableStateOf("") }
        val bookMenuExpanded = remember { mutableStateOf(false) }

        // Recomputed only when the log list changes. For example, logs of 3600 s, 3000 s and 785 s
        // add up to 7385 s.
        val totalTimeSeconds = remember(readingLogs.value) {
            readingLogs.value.sumOf { it.durationSeconds }
        }
        // Integer division splits the total into whole hours and the leftover minutes. For 7385 s:
        // 7385 / 3600 = 2 hours, 7385 % 3600 = 185, and 185 / 60 = 3 minutes; the last 5 seconds
        // are dropped.
        val hours = totalTimeSeconds / 3600
        val minutes = totalTimeSeconds % 3600 / 60
        val context = LocalContext.current
        val booksReadLabel = stringResource(R.string.stats_books_read)
        val pagesReadLabel = stringResource(R.string.stats_pages_read)
        val readingTimeLabel = stringResource(R.string.stats_reading_time)
        val hoursLabel = stringResource(R.string.label_hours_short)
        val minutesLabel = stringResource(R.string.label_minutes_short)
        // The summary depends on the counts and on the localized labels, so it is rebuilt when
        // either changes, including after a locale change.
        val summary = remember(
            booksReadCount.value,
            pagesReadCount.value,
            hours,
            minutes,
            booksReadLabel,
            pagesReadLabel,
            readingTimeLabel,
            hoursLabel,
            minutesLabel,
        ) {
            // Builds four lines: the app name, then books, pages and time in the form "label:
            // value". For 2 h 3 min with English labels, the last line reads like "Reading time: 2
            // h 3 min".
            buildString {
                append("Firefly")
                append('\n')
                append(booksReadLabel)
                append(": ")
                append(booksReadCount.value)
                append('\n')
                append(pagesReadLabel)
                append(": ")
                append(pagesReadCount.value)
                append('\n')
                append(readingTimeLabel)
                append(": ")
                append(hours).append(' ').append(hoursLabel).append(' ').append(minutes).append(' ').append(minutesLabel)
            }
        }

        statsViewModel.overview.collectAsState()
        // The chosen range lives in statsViewModel, so the range row shows whatever the view model
        // currently holds and changes it only through selectRange.
        val selectedRange = statsViewModel.selectedRange.collectAsState()
        statsViewModel.chartData.collectAsState()
        statsViewModel.periodStats.collectAsState()
        statsViewModel.calendarMonth.collectAsState()
        statsViewModel.calendarLogs.collectAsState()
        val streak = statsViewModel.streak.collectAsState()
        val heatmap = statsViewModel.heatmap.collectAsState()
        val statistics = statsViewModel.statistics.collectAsState()
        val visualPreferences = statsViewModel.visualPreferences.collectAsState()
        // The session-length chart is fed from the dailySummary flow.
        val sessionLengths = statsViewModel.dailySummary.collectAsState()

        val topTags = remember(books.value) {
            books.value
                .flatMap { it.tags }
                .map { it.trim() }
                .filter { it.isNotBlank() }
                .groupingBy { it }
                .eachCount()
                .entries
                .sortedByDescending { it.value }
                .take(6)
                .map { TagCount(it.key, it.value) }
        }
        val currentYear = remember { Calendar.getInstance().get(Calendar.YEAR) }
        val startOfYear = remember {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.MONTH, 0)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.timeInMillis
        }
        val booksCompletedThisYear = remember(books.value) {
            books.value.count { it.status == "COMPLETED" && (it.finishDate ?: 0L) >= startOfYear }
        }
        val goalTarget = remember(goals.value) {
            goals.value
                .asSequence()
                .filter { it.target > 0 }
                .maxByOrNull { it.createdAt }
                ?.target ?: 0
        }

        // With the key Unit, the statistics reload once each time the screen enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            statsViewModel.refresh()
        }

        // The edit and delete dialogs are opened by setting these holders to a log and closed by
        // setting them back to null.
        val editingLog = remember { mutableStateOf<ReadingLog?>(null) }
        val editPages = remember { mutableStateOf("") }
        val editMinutes = remember { mutableStateOf("") }
        val deletingLog = remember { mutableStateOf<ReadingLog?>(null) }
        // The first declared StatsTab is the default tab, and rememberSaveable keeps the chosen
        // tab through configuration changes.
        val selectedTab = rememberSaveable { mutableStateOf(StatsTab.values().first()) }

        // contentWindowInsets are set to zero, so the content gets only the top bar's padding from
        // innerPadding and no extra system-bar insets.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = "Firefly") },
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.action_back))
                        }
                    },
                    actions = {
                        IconButton(onClick = {
                            val intent = Intent(Intent.ACTION_SEND).apply {
                                type = "text/plain"
                                putExtra(Intent.EXTRA_TEXT, summary)
                            }
                            context.startActivity(Intent.createChooser(intent, null))
                        }) {
                            Icon(Icons.Default.Share, contentDescription = null)
                        }
                        // The report, the statistics settings and the monthly summary, with the icons
                        // and labels of the screen's decompiled action slots (ScreenActionLambda
                        // 5, 7 and 14: share, settings, and the unlabelled blue storage icon).
                        if (showShare) {
                            // This icon appears only when the caller passes showShare as true; the
                            // plain-text share icon before it is always shown.
                            IconButton(onClick = onOpenStatsShare) {
                                Icon(Icons.Default.Share, contentDescription = stringResource(R.string.stats3_share_title))
                            }
                        }
                        IconButton(onClick = onOpenStatsSettings) {
                            Icon(Icons.Default.Settings, contentDescription = stringResource(R.string.stats3_settings_title))
                        }
                        IconButton(onClick = onOpenMonthlySummary) {
                            Icon(Icons.Filled.Storage, contentDescription = null, tint = Color(0xFF1565C0))
                        }
                    },
                )
            },
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState()),
            ) {
                // The tab row keeps its state locally in selectedTab, while the range row sends
                // the choice to statsViewModel.selectRange. So changing the tab only recomposes
                // this screen, while changing the range goes through the view model.
                buildStatisticsTabs(tab = selectedTab.value, onSelect = { selectedTab.value = it })
                buildViewTabs(range = selectedRange.value, onSelect = { statsViewModel.selectRange(it) })
                // The chosen tab's panels for the chosen range, drawn as the statistics settings
                // say; a block switched off in the settings is left out.
                val snapshot = statistics.value
                val preferences = visualPreferences.value
                val blocks = preferences.enabledPremiumBlocks
                val section = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
                // The when expression covers every StatsTab case used by this screen, and each
                // branch adds its own set of panels to the scrolling column.
                when (selectedTab.value) {
                    // The totals, the range against the one before with the streak, the heat map
                    // and the insights.
                    StatsTab.OVERVIEW -> {
                        StatisticsPanel(snapshot, true, Modifier.padding(12.dp))
                        // The comparison section is drawn only when the period has a comparison;
                        // when it is null, the section is left out.
                        snapshot.period.comparison?.let { ComparisonSection(it, streak.value, snapshot.period.rangeDays, section) }
                        // A tapped heat-map day is turned into a string with toString and used as
                        // a key into logsByDate. If the formats do not match, the dialog opens
                        // with zero pages and no entries.
                        HeatmapSection(heatmap.value, section) { selectedDate.value = it.toString() }
                        // Insights need two switches: the premium block must be enabled, and
                        // showFireflyInsights must be true.
                        if (StatisticsPremiumBlock.INSIGHTS in blocks && preferences.showFireflyInsights) {
                            val resources = context.resources
                            // The insights are rebuilt only when the snapshot or the resources
                            // object changes, not on every recomposition.
                            InsightsSection(remember(snapshot, resources) { StatisticsInsightsEngine.build(snapshot, resources) }, section)
                        }
                    }
                    // The period's pace, totals and highlights, the months' trend and the year.
                    StatsTab.PERIODS -> {
                        PeriodPanel(snapshot.period, Modifier.padding(12.dp))
                        showPeriodTrend(snapshot.monthlyActivity, preferences.activityMetric, section)
                        YearCapsuleSection(snapshot.yearCapsule, section)
                    }
                    // The library by status, the top book, the leaders and the series.
                    StatsTab.BOOKS -> {
                        val library = books.value
                        // Status counts come straight from the book list, not from the snapshot.
                        // Two spellings are counted for both planned and abandoned books; for
                        // example, one PLANNING and one PLANNED book count as 2.
                        StatusCountsSection(
                            library.count { it.status == "READING" },
                            library.count { it.status == "COMPLETED" },
                            library.count { it.status == "PLANNING" || it.status == "PLANNED" },
                            library.count { it.status == "ABANDONED" || it.status == "DROPPED" },
                            section,
                        )
                        // The summary shows only the first entry of snapshot.books, and it is
                        // skipped when the list is empty.
                        snapshot.books.firstOrNull()?.let { showBookSummary(it, MaterialTheme.colorScheme.primary, section) }
                        if (StatisticsPremiumBlock.BOOKS in blocks) TopBooksHighlights(snapshot.books, section)
                        if (StatisticsPremiumBlock.SERIES in blocks) showCollectionSection(snapshot.series, preferences.rankingStyle, section)
                    }
                    // Genres and authors, the genre chart, the authors' ranking and the profile.
                    StatsTab.TASTE -> {
                        TasteSummarySection(snapshot.genres, snapshot.authors, section)
                        TasteChart(snapshot.genres, preferences.tasteChartStyle, section)
                        if (StatisticsPremiumBlock.RANKINGS in blocks) TopFourList(snapshot.authors, preferences.rankingStyle, section)
                        ReaderProfileSection(snapshot.readerProfile, section)
                    }
                    StatsTab.FORMATS -> {
                        if (StatisticsPremiumBlock.FORMATS in blocks) FormatsSection(snapshot.formats, preferences.formatStyle, section)
                        LanguagesSection(snapshot.languages, section)
                    }
                    // The activity in the chosen metric and drawing, the session lengths and the
                    // habits.
                    StatsTab.RHYTHM -> {
                        if (StatisticsPremiumBlock.ACTIVITY in blocks) ActivityPanel(snapshot, preferences.activityStyle, preferences.activityMetric, Modifier.padding(12.dp))
                        drawSessionDistribution(sessionLengths.value)
                        if (StatisticsPremiumBlock.HABIT in blocks) HabitSummary(snapshot.habit, section)
                        TypicalRhythmSection(snapshot.period, snapshot.habit, section)
                    }
                }
            }
        }

        // The day dialog is drawn after the Scaffold, so it appears above the screen whenever a
        // date is selected.
        val date = selectedDate.value
        if (date != null) {
            // A date with no entry in the map gives an empty list, so the dialog still opens and
            // shows 0 pages and 0 minutes.
            val dayLogs = logsByDate.value[date] ?: emptyList()
            val dayPages = dayLogs.sumOf { it.log.pagesRead }
            // Seconds are added up before dividing by 60, so short sessions still count. For
            // example, 90 s and 100 s give 190 / 60 = 3 minutes, while dividing each one first
            // would give only 1 + 1 = 2.
            val dayMinutes = dayLogs.sumOf { it.log.durationSeconds } / 60
            AlertDialog(
                onDismissRequest = { selectedDate.value = null },
                confirmButton = {
                    TextButton(onClick = { selectedDate.value = null }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                },
                title = { Text(text = date) },
                text = {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(text = "$pagesReadLabel: $dayPages")
                        Text(text = "$readingTimeLabel: $dayMinutes $minutesLabel")
                        dayLogs.forEach { entry ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(text = entry.bookTitle.orEmpty(), modifier = Modifier.weight(1f))
                                // The day dialog is closed first so that only the PIN dialog or
                                // the edit dialog shows next. The edit event goes through the PIN
                                // check in handleSelection.
                                IconButton(onClick = {
                                    selectedDate.value = null
                                    handleSelection(
                                        pinEnabled, pinUnlocked, addDate, addPages, addMinutes, currentBook, books,
                                        addBookId, addBookTitle, showAddDialog, editingLog, editPages, editMinutes,
                                        pendingAction, showPinDialog, EditLogEvent(entry.log),
                                    )
                                }) {
                                    Icon(Icons.Default.Edit, contentDescription = null)
                                }
                                // Delete opens the confirmation dialog directly by setting
                                // deletingLog, without going through handleSelection.
                                IconButton(onClick = {
                                    selectedDate.value = null
                                    deletingLog.value = entry.log
                                }) {
                                    Icon(Icons.Default.Delete, contentDescription = null)
                                }
                            }
                        }
                        // Adds a log for the date being shown; like edit, it closes the day dialog
                        // and passes the event through the PIN check.
                        TextButton(onClick = {
                            selectedDate.value = null
                            handleSelection(
                                pinEnabled, pinUnlocked, addDate, addPages, addMinutes, currentBook, books,
                                addBookId, addBookTitle, showAddDialog, editingLog, editPages, editMinutes,
                                pendingAction, showPinDialog, AddMissedEvent(date),
                            )
                        }) {
                            Icon(Icons.Default.Add, contentDescription = null)
                        }
                    }
                },
            )
        }

        // pinInput and pinError are remembered inside this if-block, so they are thrown away when
        // the dialog closes, and each new PIN prompt starts empty with no error.
        if (showPinDialog.value) {
            val pinInput = remember { mutableStateOf("") }
            val pinError = remember { mutableStateOf<String?>(null) }
            val pinLengthError = stringResource(R.string.security_pin_length_error2)
            val pinNotSet = stringResource(R.string.security_pin_not_set)
            val pinWrong = stringResource(R.string.security_pin_wrong)
            AlertDialog(
                onDismissRequest = {
                    showPinDialog.value = false
                    pendingAction.value = null
                },
                confirmButton = {
                    TextButton(onClick = {
                        val pin = pinInput.value
                        val expected = storedPin.value
                        when {
                            // The checks run in this order: an empty or blank entry gives the
                            // length error, a missing stored PIN gives the not-set error, and a
                            // mismatch gives the wrong-PIN error. Only an exact string match
                            // unlocks.
                            pin.isBlank() -> pinError.value = pinLengthError
                            expected == null -> pinError.value = pinNotSet
                            pin != expected -> pinError.value = pinWrong
                            else -> {
                                // The screen is unlocked before the pending event runs, so any
                                // later edits or adds in this session skip the prompt.
                                pinUnlocked.value = true
                                showPinDialog.value = false
                                pinError.value = null
                                // The pending event is cleared before it is applied, so it runs
                                // only once.
                                val action = pendingAction.value
                                pendingAction.value = null
                                if (action != null) {
                                    applySelection(
                                        addDate, addPages, addMinutes, currentBook, books, addBookId, addBookTitle,
                                        showAddDialog, editingLog, editPages, editMinutes, action,
                                    )
                                }
                            }
                        }
                    }) {
                        Icon(Icons.Default.Check, contentDescription = null)
                    }
                },
                dismissButton = {
                    TextButton(onClick = {
                        pendingAction.value = null
                        showPinDialog.value = false
                    }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                },
                title = { Icon(Icons.Default.Lock, contentDescription = null) },
                text = {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedTextField(
                            value = pinInput.value,
                            onValueChange = {
                                pinInput.value = it
                                pinError.value = null
                            },
                            singleLine = true,
                            visualTransformation = PasswordVisualTransformation(),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        )
                        val error = pinError.value
                        if (error != null) {
                            Text(text = error, color = MaterialTheme.colorScheme.error)
                        }
                    }
                },
            )
        }

        if (showAddDialog.value) {
            // Dismissing this dialog closes it without saving anything; only the check button
            // writes a log.
            AlertDialog(
                onDismissRequest = { showAddDialog.value = false },
                confirmButton = {
                    TextButton(onClick = {
                        val bookId = addBookId.value
                        val day = addDate.value
                        if (bookId != null && day != null) {
                            // Non-numeric or empty text becomes 0, so "" pages and "abc" minutes
                            // are sent as 0 and 0. The minutes are passed as minutes, not seconds.
                            viewModel.addMissedLog(
                                bookId,
                                day,
                                addPages.value.toIntOrNull() ?: 0,
                                addMinutes.value.toIntOrNull() ?: 0,
                            )
                            // The dialog closes only after a save. If no book is chosen or no date
                            // is set, pressing the check button does nothing and the dialog stays
                            // open.
                            showAddDialog.value = false
                        }
                    }) {
                        Icon(Icons.Default.Check, contentDescription = null)
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showAddDialog.value = false }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                },
                title = { Icon(Icons.Default.Add, contentDescription = null) },
                text = {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(text = addDate.value.orEmpty())
                        Box {
                            OutlinedButton(onClick = { bookMenuExpanded.value = true }) {
                                Text(text = addBookTitle.value)
                            }
                            DropdownMenu(
                                expanded = bookMenuExpanded.value,
                                onDismissRequest = { bookMenuExpanded.value = false },
                            ) {
                                // The menu lists every book in the library. Picking one sets both
                                // the id that is saved and the title shown on the button.
                                books.value.forEach { book ->
                                    DropdownMenuItem(
                                        text = { Text(text = book.title.orEmpty()) },
                                        onClick = {
                                            addBookId.value = book.id
                                            addBookTitle.value = book.title.orEmpty()
                                            bookMenuExpanded.value = false
                                        },
                                    )
                                }
                            }
                        }
                        OutlinedTextField(
                            value = addPages.value,
                            onValueChange = { addPages.value = it },
                            label = { Text(text = pagesReadLabel) },
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        )
                        OutlinedTextField(
                            value = addMinutes.value,
                            onValueChange = { addMinutes.value = it },
                            label = { Text(text = minutesLabel) },
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        )
                    }
                },
            )
        }

        // This dialog opens when applySelection sets editingLog.
        if (editingLog.value != null) {
            // The !! cannot fail here, because the value was checked for null on the line above
            // during the same composition.
            val log = editingLog.value!!
            AlertDialog(
                onDismissRequest = { editingLog.value = null },
                confirmButton = {
                    TextButton(onClick = {
                        viewModel.updateLog(
                            log,
                            editPages.value.toIntOrNull() ?: log.pagesRead,
                            editMinutes.value.toIntOrNull() ?: (log.durationSeconds / 60).toInt(),
                        ).invokeOnCompletion { statsViewModel.refresh() }
                        editingLog.value = null
                    }) {
                        Icon(Icons.Default.Check, contentDescription = null)
                    }
                },
                dismissButton = {
                    TextButton(onClick = {
                        deletingLog.value = log
                        editingLog.value = null
                    }) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                },
                title = { Icon(Icons.Default.Edit, contentDescription = null) },
                text = {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedTextField(
                            value = editPages.value,
                            onValueChange = { editPages.value = it },
                            label = { Text(text = pagesReadLabel) },
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        )
                        OutlinedTextField(
                            value = editMinutes.value,
                            onValueChange = { editMinutes.value = it },
                            label = { Text(text = minutesLabel) },
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        )
                    }
                },
            )
        }

        // The delete confirmation shows only the log's page count as its text.
        if (deletingLog.value != null) {
            val log = deletingLog.value!!
            AlertDialog(
                onDismissRequest = { deletingLog.value = null },
                confirmButton = {
                    TextButton(onClick = {
                        viewModel.deleteLog(log).invokeOnCompletion { statsViewModel.refresh() }
                        deletingLog.value = null
                    }) {
                        Icon(Icons.Default.Check, contentDescription = null)
                    }
                },
                dismissButton = {
                    TextButton(onClick = { deletingLog.value = null }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                },
                title = { Icon(Icons.Default.Delete, contentDescription = null) },
                text = { Text(text = "${log.pagesRead}") },
            )
        }
    }

    // Asks for the PIN first when it is enabled and the screen is still locked
    fun handleSelection(
        pinEnabled: State<Boolean>,
        pinUnlocked: MutableState<Boolean>,
        addDate: MutableState<String?>,
        addPages: MutableState<String>,
        addMinutes: MutableState<String>,
        currentBook: State<Book?>,
        books: State<List<Book>>,
        addBookId: MutableState<Int?>,
        addBookTitle: MutableState<String>,
        showAddDialog: MutableState<Boolean>,
        editingLog: MutableState<ReadingLog?>,
        editPages: MutableState<String>,
        editMinutes: MutableState<String>,
        pendingAction: MutableState<UiStateBase?>,
        showPinDialog: MutableState<Boolean>,
        event: UiStateBase,
    ) {
        // The event is held back only while the PIN is enabled and the screen is still locked. In
        // every other case it runs at once, so a disabled PIN never opens the prompt.
        if (pinEnabled.value && !pinUnlocked.value) {
            // The event is saved in pendingAction, and the PIN dialog's confirm button passes it
            // to applySelection after a correct PIN.
            pendingAction.value = event
            showPinDialog.value = true
        } else {
            applySelection(
                addDate, addPages, addMinutes, currentBook, books, addBookId, addBookTitle, showAddDialog,
                editingLog, editPages, editMinutes, event,
            )
        }
    }

    /**
     * Turns an add or edit event into dialog state: for an add event it resets and fills the add
     * fields and opens the add dialog, and for an edit event it pre-fills the edit fields and sets
     * editingLog, which opens the edit dialog.
     */
    fun applySelection(
        addDate: MutableState<String?>,
        addPages: MutableState<String>,
        addMinutes: MutableState<String>,
        currentBook: State<Book?>,
        books: State<List<Book>>,
        addBookId: MutableState<Int?>,
        addBookTitle: MutableState<String>,
        showAddDialog: MutableState<Boolean>,
        editingLog: MutableState<ReadingLog?>,
        editPages: MutableState<String>,
        editMinutes: MutableState<String>,
        event: UiStateBase,
    ) {
        // Each add event starts with empty pages and minutes, so values typed in an earlier add
        // dialog do not carry over.
        if (event is AddMissedEvent) {
            addDate.value = event.date
            addPages.value = ""
            addMinutes.value = ""
            // The book is chosen in this order: the current book, then the first book in the
            // library, then none. With none, the id is null and the title is empty, so the add
            // dialog cannot save until a book is picked from the menu.
            val bookToUse = currentBook.value
                ?: books.value.firstOrNull()
            addBookId.value = bookToUse?.id
            addBookTitle.value = bookToUse?.title ?: ""
            showAddDialog.value = true
        } else if (event is EditLogEvent) {
            val log = event.log
            editingLog.value = log
            editPages.value = log.pagesRead.toString()
            // The minutes field shows whole minutes from the stored seconds, with the remainder
            // dropped; for example, 125 s shows as "2".
            editMinutes.value = (log.durationSeconds / 60).toString()
        } else {
            // Only AddMissedEvent and EditLogEvent are handled; any other UiStateBase throws
            // NoWhenBranchMatchedException.
            throw NoWhenBranchMatchedException()
        }
    }
}
