package app.navigation2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.export.ExportCenterRoute
import app.export.ExportViewModel
import app.export.NotesExportScreen
import app.firefly.ui.BookViewModel
import app.firefly.ui.cancelLibraryImport
import app.firefly.ui.libraryImportScreen
import app.firefly.ui.openLibrary
import app.firefly.ui.resolveImportCandidate
import app.firefly.ui.settingsScreen
import app.firefly.ui.startImportPreview
import app.firefly.ui.startLibraryImport
import app.firefly.ui.startTextImportPreview
import app.stats.ui.StatisticsViewModel
import app.summary.EmptyState
import app.summary.MonthlyList
import app.summary.MonthlyShareScreen
import app.summary.ShareCard
import app.summary.SummaryTextBlock
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementPolicy
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState
import com.zalnelor.fireflybookdiary.data.summary.MonthlySummaryArchiveEngine
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPromptStore
import java.time.LocalDate
import summaryscreens.MonthSummaryScreen
import summaryscreens.YearSummaryContent

// The route contents of the summaries, notes export, library import and backup (twins of
// SummaryPeriodContent 0, StatisticsScreenContent 0, ShareExportContent 1, RouteContent 5 and
// ProfileLambdas 0), registered in MainAppStructure's NavHost.

/** The routes of summaries, their archive and share cards, export centre, notes export, import and backup. */
fun NavGraphBuilder.summaryExportRoutes(navController: NavHostController, viewModel: BookViewModel) {
    composable(
        "monthly_summary/{year}/{month}",
        listOf(navArgument("year") { type = NavType.IntType }, navArgument("month") { type = NavType.IntType }),
    ) { entry -> MonthlySummaryRoute(summaryStatistics(viewModel, entry), navController, entry) }
    composable("yearly_summary/{year}", listOf(navArgument("year") { type = NavType.IntType })) { entry -> YearlySummaryRoute(summaryStatistics(viewModel, entry), navController, entry) }
    composable("monthly_summary_archive") { MonthlySummaryArchiveRoute(viewModel, navController) }
    composable(
        "monthly_summary_share/{year}/{month}",
        listOf(navArgument("year") { type = NavType.IntType }, navArgument("month") { type = NavType.IntType }),
    ) { entry -> MonthlyShareRoute(summaryStatistics(viewModel, entry), rememberShareExportEntitlement(viewModel.userPreferences), navController, entry) }
    composable("yearly_summary_share/{year}", listOf(navArgument("year") { type = NavType.IntType })) { entry ->
        YearlyShareRoute(summaryStatistics(viewModel, entry), rememberShareExportEntitlement(viewModel.userPreferences), navController, entry)
    }
    composable("export") { ExportRoute(viewModel, navController) }
    composable("notes_export") { NotesExportRoute(viewModel, rememberShareExportEntitlement(viewModel.userPreferences), navController) }
    composable("import_library") { LibraryImportRoute(viewModel, navController) }
    composable("backup") { BackupRoute(viewModel, navController) }
}

/** The statistics view model of a summary route's back-stack entry, over the library's books and logs. */
@Composable
fun summaryStatistics(viewModel: BookViewModel, entry: NavBackStackEntry): StatisticsViewModel = viewModel(entry) {
    StatisticsViewModel(viewModel.bookDao, viewModel.readingLogs, viewModel.bookDao.getAllBooks(), viewModel.userPreferences, viewModel.context)
}

/**
 * `monthly_summary/{year}/{month}`: arguments that form no month fall back to the current one;
 * opening it selects the month in the statistics view model and marks the summary prompt as
 * opened. A snapshot of another month counts as still loading.
 */
@Composable
fun MonthlySummaryRoute(statistics: StatisticsViewModel, navController: NavHostController, entry: NavBackStackEntry) {
    val context = LocalContext.current
    val now = LocalDate.now()
    val year = entry.arguments?.getInt("year") ?: now.year
    val month = entry.arguments?.getInt("month") ?: now.monthValue
    val period = remember(year, month) {
        runCatching { ReadingSummaryPeriod.Month(year, month) }.getOrElse { ReadingSummaryPeriod.Month(now.year, now.monthValue) }
    }
    LaunchedEffect(period) {
        statistics.selectMonth(period.year, period.month)
        ReadingSummaryPromptStore.markOpenedIfEligible(context, period)
    }
    val snapshot by statistics.monthlySummary.collectAsState()
    MonthSummaryScreen(
        period = period,
        summary = snapshot.takeIf { it.period == period },
        onOpenMonth = { y, m -> navController.navigate("monthly_summary/$y/$m") { launchSingleTop = true } },
        onBack = { navController.popBackStack() },
        onShare = { navController.navigate("monthly_summary_share/${period.year}/${period.month}") },
        onOpenBook = { id -> navController.navigate("details/$id") },
        onOpenArchive = { navController.navigate("monthly_summary_archive") },
    )
}

/**
 * `yearly_summary/{year}`: a future year shows the current one; opening it selects the year and
 * marks the year's prompt as opened; a snapshot of another year counts as still loading.
 */
@Composable
fun YearlySummaryRoute(statistics: StatisticsViewModel, navController: NavHostController, entry: NavBackStackEntry) {
    val context = LocalContext.current
    val currentYear = LocalDate.now().year
    val year = (entry.arguments?.getInt("year") ?: currentYear).coerceAtMost(currentYear)
    val period = remember(year) { runCatching { ReadingSummaryPeriod.Year(year) }.getOrElse { ReadingSummaryPeriod.Year(currentYear) } }
    LaunchedEffect(period) {
        statistics.selectYear(period.year)
        ReadingSummaryPromptStore.markOpenedIfEligible(context, period)
    }
    val snapshot by statistics.yearlySummary.collectAsState()
    YearSummaryContent(
        period = period,
        summary = snapshot.takeIf { it.period == period },
        onOpenYear = { y -> navController.navigate("yearly_summary/$y") { launchSingleTop = true } },
        onShare = { navController.navigate("yearly_summary_share/${period.year}") },
        onOpenBook = { id -> navController.navigate("details/$id") },
        onBack = { navController.popBackStack() },
    )
}

/**
 * `monthly_summary_share/{y}/{m}` (ReadingSummaryContent 0): the month's share card once its
 * snapshot is loaded, a spinner until then; its Pro link opens the profile, back the dashboard.
 */
@Composable
fun MonthlyShareRoute(statistics: StatisticsViewModel, entitlement: ShareExportEntitlementState, navController: NavHostController, entry: NavBackStackEntry) {
    val context = LocalContext.current
    val now = LocalDate.now()
    val year = entry.arguments?.getInt("year") ?: now.year
    val month = entry.arguments?.getInt("month") ?: now.monthValue
    val period = remember(year, month) {
        runCatching { ReadingSummaryPeriod.Month(year, month) }.getOrElse { ReadingSummaryPeriod.Month(now.year, now.monthValue) }
    }
    LaunchedEffect(period) {
        statistics.selectMonth(period.year, period.month)
        ReadingSummaryPromptStore.markOpenedIfEligible(context, period)
    }
    val snapshot by statistics.monthlySummary.collectAsState()
    val loaded = snapshot.takeIf { it.period == period }
    if (loaded == null) {
        SummaryLoading()
    } else {
        MonthlyShareScreen(loaded, entitlement, onExport = { navController.navigate("profile") }, onClose = { MainActivity.ensureDashboardRoute(navController) })
    }
}

/** `yearly_summary_share/{year}` (ReadingSummaryContent 1): as the month's, for a year (a future year shows the current one). */
@Composable
fun YearlyShareRoute(statistics: StatisticsViewModel, entitlement: ShareExportEntitlementState, navController: NavHostController, entry: NavBackStackEntry) {
    val context = LocalContext.current
    val currentYear = LocalDate.now().year
    val year = (entry.arguments?.getInt("year") ?: currentYear).coerceAtMost(currentYear)
    val period = remember(year) { runCatching { ReadingSummaryPeriod.Year(year) }.getOrElse { ReadingSummaryPeriod.Year(currentYear) } }
    LaunchedEffect(period) {
        statistics.selectYear(period.year)
        ReadingSummaryPromptStore.markOpenedIfEligible(context, period)
    }
    val snapshot by statistics.yearlySummary.collectAsState()
    val loaded = snapshot.takeIf { it.period == period }
    if (loaded == null) {
        SummaryLoading()
    } else {
        ShareCard(loaded, entitlement, onOpenProPaywall = { navController.navigate("profile") }, onClose = { MainActivity.ensureDashboardRoute(navController) })
    }
}

@Composable
private fun SummaryLoading() {
    androidx.compose.foundation.layout.Box(Modifier.fillMaxSize(), contentAlignment = androidx.compose.ui.Alignment.Center) {
        androidx.compose.material3.CircularProgressIndicator()
    }
}

/** `monthly_summary_archive`: the year's entry, then every month with reading, newest first; each opens its summary. */
@Composable
fun MonthlySummaryArchiveRoute(viewModel: BookViewModel, navController: NavHostController) {
    val books by viewModel.allBooks.collectAsState()
    val logs by viewModel.readingLogs.collectAsState()
    val items = remember(books, logs) { MonthlySummaryArchiveEngine.build(books, logs) }
    MonthlyList(
        items = items,
        currentYear = LocalDate.now().year,
        onMonthClick = { item -> navController.navigate("monthly_summary/${item.period.year}/${item.period.month}") },
        cardContent = {
            SummaryTextBlock(
                stringResource(R.string.monthly_summary_archive_title),
                stringResource(R.string.monthly_summary_archive_subtitle),
                Modifier.padding(16.dp),
            )
            if (items.isEmpty()) EmptyState()
        },
        onBack = { navController.popBackStack() },
        onOpenYear = { year -> navController.navigate("yearly_summary/$year") },
    )
}

/** The share/export entitlement from the stored Pro flags (ShareExportEntitlementPolicy). */
@Composable
fun rememberShareExportEntitlement(preferences: UserPreferences): ShareExportEntitlementState {
    val fireflyPro by preferences.isFireflyPro.collectAsState(initial = false)
    val calendarPro by preferences.isCalendarPro.collectAsState(initial = false)
    val sharePro by preferences.hasStandaloneSharePro.collectAsState(initial = false)
    return ShareExportEntitlementPolicy.resolve(fireflyPro, calendarPro, sharePro)
}

/**
 * `export` (ComposeScreen 2): the export centre over its own view model; quotes, notes and
 * statistics open their screens, back returns to the dashboard, Pro opens the share showcase.
 */
@Composable
fun ExportRoute(viewModel: BookViewModel, navController: NavHostController) {
    val context = LocalContext.current
    val export = remember(viewModel.bookDao) { ExportViewModel(viewModel.bookDao, context.applicationContext) }
    ExportCenterRoute(
        export, rememberShareExportEntitlement(viewModel.userPreferences),
        onShareQuotes = { navController.navigate("export_quotes") },
        onShareNotes = { navController.navigate("notes_export") },
        onShareStatistics = { navController.navigate("stats_share") },
        onBack = { MainActivity.ensureDashboardRoute(navController) },
        onOpenPro = { navController.navigate("pro_showcase_share") },
    )
}

/** `notes_export`: back returns, manage opens all notes, the paywall opens the share showcase. */
@Composable
fun NotesExportRoute(viewModel: BookViewModel, entitlement: ShareExportEntitlementState, navController: NavHostController) {
    NotesExportScreen(
        viewModel = viewModel,
        entitlement = entitlement,
        onBack = { navController.popBackStack() },
        onManageNotes = { navController.navigate("all_notes") },
        onOpenPro = { navController.navigate("pro_showcase_share") },
    )
}

/**
 * `import_library`: a picked file starts the preview, the import runs the chosen candidates,
 * cancel stops it, done and back leave, and the library button resets and opens the library.
 */
@Composable
fun LibraryImportRoute(viewModel: BookViewModel, navController: NavHostController) {
    val context = LocalContext.current
    val state by viewModel.importState.collectAsState()
    libraryImportScreen(
        state = state,
        onFileSelected = { uri -> viewModel.startImportPreview(context, uri) },
        onSearchCatalog = { query -> viewModel.startTextImportPreview(query) },
        onResolveCandidate = { candidate, merge -> viewModel.resolveImportCandidate(candidate, merge) },
        onStartImport = { preview, selection -> viewModel.startLibraryImport(preview.candidates, selection) },
        onCancel = { viewModel.cancelLibraryImport() },
        onBack = { navController.popBackStack() },
        onDone = { viewModel.openLibrary(); navController.popBackStack() },
        onOpenLibrary = { viewModel.openLibrary(); navController.navigate("home") },
    )
}

/** `backup`: back goes to the dashboard, the import link opens `import_library`. */
@Composable
fun BackupRoute(viewModel: BookViewModel, navController: NavHostController) {
    settingsScreen(
        viewModel = viewModel,
        onBack = { MainActivity.ensureDashboardRoute(navController) },
        onOpenImport = { navController.navigate("import_library") },
    )
}
