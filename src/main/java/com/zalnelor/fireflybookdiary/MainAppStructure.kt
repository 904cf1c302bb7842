/*
 * Composes the app's root and wires its screens together. Preference flows from the activity
 * decide what is drawn: a blank background until the lock, onboarding and language flags are read,
 * then the PIN lock, then onboarding, and otherwise the scaffold with the bottom bar and the
 * navigation graph. Two things sit above whichever of these is shown: the update dialog, which
 * follows the activity's update state, and the summary prompt, which sits over the scaffold.
 * Intents placed in the activity's intentState become navigation calls, and summary or update
 * choices are written back through ReadingSummaryPromptStore and the user preferences.
 * startOrCompleteUpdate moves the activity's update phase forward and opens the store listing when
 * no flexible flow could start.
 */
package com.zalnelor.fireflybookdiary

import android.util.Base64
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoStories
import androidx.compose.material.icons.filled.LocalLibrary
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation2.rememberShareExportEntitlement
import app.navigation2.summaryExportRoutes
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.awards.ui.AwardsViewModel
import app.calendar.lumiMascotWatermark
import androidx.compose.ui.Alignment
import app.cards.ShowBookFinished
import app.cards.cardsRoutes
import app.firefly.ui.AllQuotesScreen
import app.firefly.ui.BookDiaryComposables
import app.firefly.ui.BookViewModel
import app.firefly.ui.CalendarComposables
import app.firefly.ui.DashboardComposables
import app.firefly.ui.NotesScreen
import app.firefly.ui.OnboardingUi
import app.firefly.ui.PinSecurity
import app.firefly.ui.PinUnlockContent
import app.firefly.ui.ProfileScreen
import app.awards.ui.awardsRoutes
import app.firefly.ui.libraryRoutes
import app.firefly.ui.QuoteAddComposables
import app.firefly.ui.QuoteStudioScreen
import app.firefly.ui.ReadingSessionScreen
import app.firefly.ui.settingsRoutes
import app.firefly.ui.settingsScreen
import app.navigation2.BottomItem
import app.navigation2.LanguageMirrorSync
import app.navigation2.StartupCheckCoroutine
import app.navigation2.PeriodTabRow
import app.navigation2.UpdateDialogs
import app.navigation2.UpdateStateListener
import app.notification.AppUpdateUiState
import app.theme.BookDiaryTheme
import app.theme.ThemeStyle
import appcontext.AppContextViewModel
import appupdate.AppUpdatePhase
import bookdao.BookDaoViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.zalnelor.fireflybookdiary.data.BookDao
import com.zalnelor.fireflybookdiary.ui.calendar.calendarRoutes
import kotlinx.coroutines.flow.map
import androidx.compose.ui.platform.LocalContext
import app.summary.MonthDialog
import app.summary.YearlySummaryScreen
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPromptResult
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPromptStore
import java.time.LocalDate
import kotlinx.coroutines.launch
import shared.SharedViewModel

/** Routes with a tab in the bottom bar, in bar order; only routes registered below get one. */
internal val bottomItems = listOf(
    BottomItem("dashboard", R.string.nav_reading, R.string.nav_reading, 0, Icons.Filled.AutoStories),
    BottomItem("home", R.string.nav_library, R.string.nav_library, 0, Icons.Filled.LocalLibrary), // library
    BottomItem("stats", R.string.nav_stats, R.string.nav_stats, 0, Icons.Filled.BarChart),
    BottomItem("calendar", R.string.nav_calendar, R.string.nav_calendar, 0, Icons.Filled.CalendarMonth), // calendar
    BottomItem("more", R.string.nav_more, R.string.nav_more, 0, Icons.Filled.MoreHoriz),
)

/**
 * The root of the app: the theme, then the lock screen while the app lock holds, the onboarding
 * until it is done, and otherwise the scaffold with the bottom bar around the navigation host
 * (twin of HomeScreenContent.java and MainScreenContent.kt). The update dialog sits on top.
 */
@Composable
fun MainAppStructure(
    viewModel: BookViewModel,
    sharedViewModel: SharedViewModel,
    activity: MainActivity,
    bookDao: BookDao,
    appContextViewModel: AppContextViewModel,
    awardsViewModel: AwardsViewModel,
    bookDaoViewModel: BookDaoViewModel,
) {
    // Every preference below is a flow collected as Compose state, so a write anywhere in the app
    // recomposes this tree with the new value.
    val prefs = activity.userPrefs
    // Before the first emission darkTheme is false, so the light theme is what draws first.
    val darkTheme by prefs.isDarkTheme.collectAsState(initial = false)
    // The theme mode names a style ("classic" unless set); an unknown name falls back to classic.
    val themeMode by prefs.appThemeMode.collectAsState(initial = "classic")
    // The match ignores case, so a stored lower-case name still selects the upper-case entry of
    // the same name.
    val themeStyle = ThemeStyle.entries.firstOrNull { it.name.equals(themeMode, ignoreCase = true) } ?: ThemeStyle.CLASSIC
    // The lock screen, onboarding, scaffold and update dialog are all drawn inside this theme, so
    // a theme change restyles every one of them.
    BookDiaryTheme.themeContent(light = !darkTheme, themeStyle = themeStyle) {
        // A null initial value marks the preference as not yet read; the when below waits on it
        // rather than guessing false.
        val onboardingCompleted by prefs.onboardingCompleted.collectAsState(initial = null)
        val pinEnabled by prefs.pinEnabled.collectAsState(initial = null)
        // A null or empty hash never locks the app, even with pinEnabled true.
        val pinHash by prefs.pinHash.collectAsState(initial = null)
        val biometricEnabled by prefs.biometricEnabled.collectAsState(initial = false)
        // Null until read; an empty code means no language chosen yet.
        val languageCode by remember(prefs) { prefs.appLanguageCode.map { it.orEmpty() } }.collectAsState(initial = null)
        // The salt is reloaded whenever pinHash changes, so a newly set PIN is checked with its
        // own salt. The bytes are Base64-encoded without line breaks. With no stored salt the
        // value stays null, and pinSalt.orEmpty() then passes an empty string.
        val pinSalt by produceState<String?>(null, pinHash) {
            value = prefs.getExistingUserPinSalt()?.let { Base64.encodeToString(it, Base64.NO_WRAP) }
        }
        // authenticateWithBiometrics sets unlocked on success and biometricError on failure.
        val unlocked = rememberSaveable { mutableStateOf(false) }
        // Kept with plain remember, so a biometric error message is lost on rotation, while
        // unlocked survives it.
        val biometricError = remember { mutableStateOf<String?>(null) }
        // Saveable, so rotating the device does not open the biometric prompt a second time.
        val prompted = rememberSaveable { mutableStateOf(false) }
        // Keyed on biometricEnabled, so flipping the setting resets it. With biometrics off the
        // PIN field shows at once; with them on it starts hidden.
        val showPinInput = rememberSaveable(biometricEnabled) { mutableStateOf(!biometricEnabled) }
        // Not saveable, so rotation clears a half-typed PIN. onUnlocked also reads it to hand the
        // accepted PIN to the view model.
        val pinInput = remember { mutableStateOf("") }
        val pinError = remember { mutableStateOf<String?>(null) }
        // Bound to this composition. Preference writes and setSessionPin launched here are
        // cancelled if the root leaves composition.
        val scope = rememberCoroutineScope()

        // Keyed on the activity, so the mirror sync runs once per activity instance inside the
        // effect's coroutine and stops with it.
        LaunchedEffect(activity) { LanguageMirrorSync(activity).invoke(this) }

        // Worked cases: pinEnabled true, a non-empty hash and not yet unlocked gives locked.
        // pinEnabled true with an empty hash gives not locked. While pinEnabled is still null,
        // locked is false, but the first when branch draws nothing in that case.
        val locked = pinEnabled == true && !pinHash.isNullOrEmpty() && !unlocked.value
        // The prompt opens by itself once per start when the lock holds and biometrics are on.
        LaunchedEffect(locked, biometricEnabled) {
            // prompted is checked and set before the call, so recompositions or a later change of
            // biometricEnabled do not reopen the prompt.
            if (locked && biometricEnabled && !prompted.value) {
                prompted.value = true
                MainActivity.authenticateWithBiometrics(activity, activity, biometricError, unlocked)
            }
        }

        // Filling the screen with the background colour means the empty branch shows the theme
        // background rather than a bare window.
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            when {
                // Nothing is drawn until the lock and onboarding flags are read.
                pinEnabled == null || onboardingCompleted == null || languageCode == null -> Unit
                // The lock branch comes before onboarding, so while the lock holds neither
                // onboarding nor the main screens can appear.
                locked -> PinUnlockContent(
                    title = stringResource(R.string.security_app_name),
                    message = stringResource(R.string.security_pin_enter),
                    onBiometricUnlock = if (biometricEnabled) {
                        { MainActivity.authenticateWithBiometrics(activity, activity, biometricError, unlocked) }
                    } else {
                        null
                    },
                    showPinInput = showPinInput,
                    pinInput = pinInput,
                    pinHash = pinHash.orEmpty(),
                    pinSalt = pinSalt.orEmpty(),
                    hashAlgorithm = "SHA-256",
                    // The PIN that unlocks the app is the session's PIN that the statistics' log edits check.
                    onUnlocked = {
                        unlocked.value = true
                        scope.launch { viewModel.setSessionPin(pinInput.value) }
                    },
                    wrongPinMessage = stringResource(R.string.security_pin_wrong),
                    initialError = biometricError.value,
                    pinError = pinError,
                )
                // Finishing onboarding only writes the flag. The switch to MainScaffold happens
                // when onboardingCompleted reads the new value back. A language change likewise
                // returns through languageCode.
                onboardingCompleted == false -> OnboardingUi.showOnboarding(
                    onFinished = { scope.launch { prefs.setOnboardingCompleted(true) } },
                    selectedLanguageCode = languageCode,
                    onLanguageChange = { code -> scope.launch { prefs.setAppLanguageCode(code) } },
                )
                else -> MainScaffold(viewModel, activity)
            }
        }
        // Placed outside the Surface's when, so the update dialog can also appear over the lock
        // screen and over onboarding.
        UpdatePrompt(activity)
    }
}

/**
 * Builds the screen shown once unlocked and onboarded. One nav controller drives the bottom bar,
 * the graph, notification intents and the summary prompt; the startup checks run once per
 * activity.
 */
@Composable
private fun MainScaffold(viewModel: BookViewModel, activity: MainActivity) {
    val navController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    // This is the destination's route pattern, for example "reading/{bookId}?finish={finish}", not
    // the filled-in path. Bottom-bar visibility therefore compares patterns, and the five tab
    // routes take no arguments, so they compare equal to their patterns.
    val currentRoute = backStackEntry?.destination?.route
    val snackbarHostState = remember { SnackbarHostState() }
    val iconSizeState = remember { mutableStateOf(false) }
    // Smallest width decides the case: a phone of 411dp is not a tablet, and an 800dp panel is
    // one, in either orientation.
    val isTablet = LocalConfiguration.current.smallestScreenWidthDp >= 600
    // The reminders are scheduled at start: StartupCheckCoroutine modes 1 (startup), 2 (weekly)
    // and 3 (daily).
    LaunchedEffect(activity) { for (mode in 1..3) StartupCheckCoroutine(activity, mode).invoke(this) }
    // An intent from a notification or a worker opens the book's screen it names.
    val intent = activity.intentState.value
    // Keyed on the intent object, so each new intent placed in intentState navigates once and
    // recomposition does not repeat it.
    LaunchedEffect(intent) {
        // A null intent or a missing extra gives 0. For example, OPEN_SESSION_FINISH with book id
        // 12 becomes "reading/12?finish=1".
        val bookId = intent?.getIntExtra("extra_book_id", 0) ?: 0
        val route = when (intent?.action) {
            "com.zalnelor.fireflybookdiary.action.OPEN_BOOK_DETAILS" -> "details/$bookId"
            "com.zalnelor.fireflybookdiary.action.OPEN_ACTIVE_SESSION" -> "reading/$bookId"
            "com.zalnelor.fireflybookdiary.action.OPEN_SESSION_FINISH" -> "reading/$bookId?finish=1"
            else -> null
        }
        // A book route needs a positive id, so a book notification without one is ignored. The
        // message branch below does not depend on bookId.
        if (route != null && bookId > 0) navController.navigate(route)
        // A message notification opens the inbox on its message.
        if (intent?.action == app.notification.NotificationHelper.ACTION_OPEN_MESSAGES) {
            // With no message id extra the route carries messageId=0.
            navController.navigate("firefly_messages?messageId=${intent.getLongExtra(app.notification.NotificationHelper.EXTRA_MESSAGE_ID, 0L)}")
        }
    }
    // The bar's visibility is recomputed from currentRoute on each navigation, so detail screens
    // draw without it.
    Scaffold(
        bottomBar = {
            PeriodTabRow(
                visible = bottomItems.any { it.route == currentRoute },
                compact = true,
                vibrant = false,
                items = bottomItems,
                startRoute = "dashboard",
                navController = navController,
                currentRoute = currentRoute,
                statsLabelFontSize = 10.sp,
                labelFontSize = 11.sp,
                largeSelectedIconSize = 28.dp,
                largeIconSize = 26.dp,
                selectedIconSize = 24.dp,
                iconSize = 22.dp,
                iconSizeState = iconSizeState,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { scaffoldPadding ->
        // Tablets draw without the scaffold's inner padding.
        val padding = if (isTablet) PaddingValues(0.dp) else scaffoldPadding
        // Order matters: the horizontal cutout insets are applied first, then the scaffold
        // padding, and consumeWindowInsets stops nested screens from applying those same insets
        // again.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.displayCutout.only(WindowInsetsSides.Horizontal))
                .padding(padding)
                .consumeWindowInsets(padding),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
        ) {
            // Children stack in call order: the graph at the bottom, then the watermark, then the
            // book-finished celebration above both.
            Box(Modifier.fillMaxSize()) {
                AppNavHost(navController, viewModel)
                // Lumi's watermark over the screens (MainScreenContent); it draws only under the
                // Lumi Forest theme.
                lumiMascotWatermark(Modifier.align(Alignment.BottomEnd))
                ShowBookFinished(viewModel) // the book-finished celebration
            }
        }
    }
    // Called after the Scaffold, so the summary dialog draws above it. It shares the nav
    // controller, so Open navigates inside this same graph.
    SummaryPrompt(navController)
}

/** The day the summary prompt is judged on; a test moves it into a prompt window. */
internal var summaryPromptDay: () -> LocalDate = { LocalDate.now() }

/**
 * The summary prompt, one a start, the year's before the month's, each offered once in its window
 * (ReadingSummaryPromptStore): Open records it opened and goes to the summary (CalendarDialogAction
 * 9 and 10, BookNavigator 6, ShareRouteAction 10); Later, or leaving the dialog, records it
 * dismissed (CalendarActionTask2 10 and 11).
 */
@Composable
private fun SummaryPrompt(navController: NavHostController) {
    // ReadingSummaryPromptStore is queried and written through this context.
    val context = LocalContext.current
    // The day is captured once per composition, so a session that crosses midnight keeps judging
    // by the day it started on.
    val today = remember { summaryPromptDay() }
    // For a day in March of year Y, the two periods are Year(Y) and Month(Y, 3).
    val year = remember(today) { ReadingSummaryPeriod.Year(today.year) }
    val month = remember(today) { ReadingSummaryPeriod.Month(today.year, today.monthValue) }
    // The choice is saved as a plain string and survives rotation, so the store is not asked again
    // and an open dialog does not vanish. The year is tested first, so when both are due only the
    // year's prompt shows on this start.
    val shown = rememberSaveable {
        mutableStateOf(
            when {
                ReadingSummaryPromptStore.shouldOffer(context, year, today) -> "year"
                ReadingSummaryPromptStore.shouldOffer(context, month, today) -> "month"
                else -> null
            },
        )
    }
    // Null draws nothing. Both callbacks record the result before clearing shown, and Open
    // navigates only after both steps, so a prompt that has been opened is never offered again in
    // its window.
    when (shown.value) {
        "year" -> YearlySummaryScreen(
            year,
            onConfirm = {
                ReadingSummaryPromptStore.markHandled(context, year, ReadingSummaryPromptResult.OPENED)
                shown.value = null
                navController.navigate("yearly_summary/${year.year}")
            },
            onDismiss = {
                ReadingSummaryPromptStore.markHandled(context, year, ReadingSummaryPromptResult.DISMISSED)
                shown.value = null
            },
        )
        "month" -> MonthDialog(
            month,
            onConfirm = {
                ReadingSummaryPromptStore.markHandled(context, month, ReadingSummaryPromptResult.OPENED)
                shown.value = null
                navController.navigate("monthly_summary/${month.year}/${month.month}")
            },
            onDismiss = {
                ReadingSummaryPromptStore.markHandled(context, month, ReadingSummaryPromptResult.DISMISSED)
                shown.value = null
            },
        )
    }
}

/** The navigation graph; each screen's routes are registered here. */
@Composable
private fun AppNavHost(navController: NavHostController, viewModel: BookViewModel) {
    // The start destination matches the bar's startRoute, so the first tab is the one selected at
    // launch.
    NavHost(navController, startDestination = "dashboard") {
        composable("dashboard") {
            // onAddBook sets its flag on the "home" entry just pushed. getBackStackEntry finds
            // that entry only because navigate ran first. onOpenShelf Uri-encodes the key, so
            // spaces or slashes cannot split the route.
            DashboardComposables.DashboardScreen(
                viewModel = viewModel,
                onOpenSession = { bookId -> navController.navigate("reading/$bookId") },
                onOpenBook = { bookId -> navController.navigate("details/$bookId") },
                onCustomize = { navController.navigate("dashboard_widgets") },
                onOpenRewards = { navController.navigate("rewards") },
                motivation = motivationViewModel(),
                onOpenLibrary = { navController.navigate("home") },
                // The library opens with its add form (NavActionCallback 26).
                onAddBook = {
                    navController.navigate("home")
                    navController.getBackStackEntry("home").savedStateHandle["open_add_form"] = true
                },
                onOpenShelf = { key -> navController.navigate("collections?shelf=${android.net.Uri.encode(key)}") },
                onOpenMenu = { navController.navigate("more") },
            )
        }
        // Back goes through ensureDashboardRoute rather than popping, so the user returns to the
        // dashboard even when this route was reached without it below on the stack.
        composable("dashboard_widgets") {
            settingsScreen(viewModel, onBack = { MainActivity.ensureDashboardRoute(navController) }, isPro = false)
        }
        // The More menu (DiaryScreenContent kind 0): each entry opens its route (NavigateAction,
        // CardCollectionAction); the card entries show while the cards flag is on.
        composable("more") {
            // Builds a click handler for each route, keeping the long ProfileScreen call short.
            val go: (String) -> () -> Unit = { route -> { navController.navigate(route) } }
            val cardsEnabled = true
            // Most entries are passed by position and all share the type () -> Unit, so swapping
            // two go(...) arguments still compiles but wires menu entries to the wrong screens.
            ProfileScreen(
                viewModel, go("profile"), go("timeline"), go("rewards"), go("awards"), go("export"), go("collections"),
                go("all_quotes"), go("all_notes"), go("backup"), go("import_library"), go("settings"), go("pin_setup"),
                go("help"), go("about"), go("support"), go("rate_app"),
                { if (cardsEnabled) navController.navigate("card_collection") },
                { if (cardsEnabled) navController.navigate("pack_opening") },
                showHeader = true,
                cardsEnabled = cardsEnabled,
                messagesAction = go("firefly_messages"),
            )
        }
        // Back pops to whichever screen opened PIN setup.
        composable("pin_setup") {
            PinSecurity.PinScreen(viewModel, onBack = { navController.popBackStack() })
        }
        // statistics, timeline
        run {
            // One StatisticsViewModel for the three statistics routes, held by the activity.
            val statistics: @Composable () -> app.stats.ui.StatisticsViewModel = {
                val activity = androidx.compose.ui.platform.LocalContext.current as androidx.activity.ComponentActivity
                androidx.lifecycle.viewmodel.compose.viewModel(activity, factory = androidx.lifecycle.viewmodel.viewModelFactory {
                    // The initializer runs only while the activity's store has no
                    // StatisticsViewModel. Later calls from the three routes get the same
                    // instance, which keeps state such as the export period and outlives each
                    // route's back stack entry.
                    initializer { app.stats.ui.StatisticsViewModel(viewModel.bookDao, viewModel.readingLogs, viewModel.allBooks, viewModel.userPreferences, activity.applicationContext) }
                })
            }
            // Routes of other screens that may not be registered yet are skipped.
            val open: (String) -> Unit = { route -> runCatching { navController.navigate(route) } }
            // The monthly summary route is computed at click time from the current date. A click
            // in March of year Y opens "monthly_summary/Y/3".
            composable("stats") {
                app.firefly.ui.CalendarUi.showStatisticsScreen(
                    viewModel, statistics(),
                    onBackClick = { MainActivity.ensureDashboardRoute(navController) },
                    onBookClick = { open("details/$it") },
                    onBookPick = { open("details/$it") },
                    onOpenCalendar = { open("calendar") },
                    onOpenStatsSettings = { open("stats_settings") },
                    onOpenStatsShare = { open("stats_share") },
                    showShare = true,
                    onOpenMonthlySummary = { java.time.LocalDate.now().let { open("monthly_summary/${it.year}/${it.monthValue}") } },
                )
            }
            // Each stats setter is passed by reference in the order StatisticsScaffold declares,
            // so reordering them would wire the controls to the wrong setters.
            composable("stats_settings") {
                val stats = statistics()
                val preferences by stats.visualPreferences.collectAsState()
                app.stats.ui.StatisticsScaffold(
                    preferences, stats::setFormatVisualization, stats::setActivityVisualization, stats::setActivityMetric,
                    stats::setRankingVisualization, stats::setTasteChartStyle, stats::setPremiumBlockEnabled,
                    stats::setFireflyInsightsEnabled, onBack = { navController.popBackStack() },
                )
            }
            composable("stats_share") {
                val stats = statistics()
                val prefs = viewModel.userPreferences
                // Remembered per prefs, so recomposition does not rebuild the combined flow and
                // restart its collection.
                val entitlementFlow = remember(prefs) {
                    kotlinx.coroutines.flow.combine(prefs.isFireflyPro, prefs.isCalendarPro, prefs.hasStandaloneSharePro) { firefly, calendar, share ->
                        com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementPolicy.resolve(firefly, calendar, share)
                    }
                }
                // Until each of the three pro flows has emitted once, combine emits nothing, so
                // the no-pro entitlement shows meanwhile.
                val entitlement by entitlementFlow.collectAsState(com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementPolicy.resolve(false, false, false))
                val snapshot by stats.statistics.collectAsState()
                // Both statistics snapshots and the export period are collected, so changing the
                // period recomposes the report with fresh data.
                val exportSnapshot by stats.exportSnapshot.collectAsState()
                val period by stats.exportPeriod.collectAsState()
                app.stats.ui.ExportStatisticsReport(
                    snapshot, exportSnapshot, period, stats::setStatisticsExportPeriod, entitlement,
                    onUpgrade = { open("pro_showcase_share") },
                    onBack = { MainActivity.ensureDashboardRoute(navController) },
                )
            }
            composable("timeline") {
                val activity = androidx.compose.ui.platform.LocalContext.current
                // No owner is given here, so the view model belongs to the timeline's back stack
                // entry and is rebuilt after the route is popped, unlike the statistics one.
                val timeline: app.timeline.TimelineViewModel = androidx.lifecycle.viewmodel.compose.viewModel(factory = androidx.lifecycle.viewmodel.viewModelFactory {
                    initializer { app.timeline.TimelineViewModel(viewModel.bookDao, activity.applicationContext) }
                })
                app.timeline.TimelineUi.TimelineList(timeline, 0, onBack = { MainActivity.ensureDashboardRoute(navController) }, onBookClick = { open("details/$it") })
            }
        }
        // settings, profile, pro, help
        settingsRoutes(navController, viewModel)
        // summaries, export, import, backup
        summaryExportRoutes(navController, viewModel)
        // Registered at this point in the graph like the other route groups, so route order here
        // affects no lookups; each route string must still be unique across all groups.
        libraryRoutes(navController, viewModel) // library
        // reading, notes, quotes
        composable(
            "reading/{bookId}?finish={finish}",
            listOf(
                navArgument("bookId") { type = NavType.IntType },
                navArgument("finish") { type = NavType.IntType; defaultValue = 0 },
            ),
        ) { entry ->
            // Only finish=1 opens the session to finish it.
            ReadingSessionScreen(
                bookId = entry.arguments?.getInt("bookId") ?: 0,
                viewModel = viewModel,
                filter = viewModel.statusFilter.value,
                autoStart = entry.arguments?.getInt("finish") == 1,
                onDismiss = { navController.popBackStack() },
                onSelect = { bookId -> navController.navigate("quote_add/$bookId") },
            )
        }
        // Without a bookId argument the screen receives 0.
        composable("book_notes/{bookId}", listOf(navArgument("bookId") { type = NavType.IntType })) { entry ->
            CalendarComposables.BookDetailScreen(entry.arguments?.getInt("bookId") ?: 0, viewModel) {
                MainActivity.ensureDashboardRoute(navController)
            }
        }
        // Both callbacks receive the book id back from the screen, not from the route.
        composable("book_quotes/{bookId}", listOf(navArgument("bookId") { type = NavType.IntType })) { entry ->
            BookDiaryComposables.renderBookDetail(
                bookId = entry.arguments?.getInt("bookId") ?: 0,
                viewModel = viewModel,
                onBack = { MainActivity.ensureDashboardRoute(navController) },
                onShare = { bookId, quoteId -> navController.navigate("quote_share/$bookId/$quoteId") },
                onAdd = { bookId -> navController.navigate("quote_add/$bookId") },
            )
        }
        // sessionId travels as a string and is parsed with toLongOrNull, so a non-numeric value
        // becomes null. "quote_add/5" alone gives sessionId null and launchOcr false.
        composable(
            "quote_add/{bookId}?sessionId={sessionId}&launchOcr={launchOcr}",
            listOf(
                navArgument("bookId") { type = NavType.IntType },
                navArgument("sessionId") { type = NavType.StringType; nullable = true; defaultValue = null },
                navArgument("launchOcr") { type = NavType.BoolType; defaultValue = false },
            ),
        ) { entry ->
            QuoteAddComposables.quoteAddScreen(
                bookId = entry.arguments?.getInt("bookId") ?: 0,
                viewModel = viewModel,
                sessionId = entry.arguments?.getString("sessionId")?.toLongOrNull(),
                launchOcr = entry.arguments?.getBoolean("launchOcr") == true,
                onDone = { MainActivity.ensureDashboardRoute(navController) },
            )
        }
        // The list names a quote by (quote id, book id); the studio's route takes the book first.
        for ((route, exportMode) in listOf("all_quotes" to false, "export_quotes" to true)) {
            // Two routes share one screen. The loop variables are fresh each pass, so
            // "export_quotes" always passes true and "all_quotes" false.
            composable(route) {
                AllQuotesScreen(
                    viewModel = viewModel,
                    onBack = { MainActivity.ensureDashboardRoute(navController) },
                    onOpenBook = { bookId -> navController.navigate("details/$bookId") },
                    onOpen = { quoteId, bookId -> navController.navigate("quote_share/$bookId/$quoteId") },
                    embedded = exportMode,
                )
            }
        }
        // Both ids are parsed as ints. A missing one falls back to 0, which the studio receives as
        // it is.
        composable(
            "quote_share/{bookId}/{quoteId}",
            listOf(navArgument("bookId") { type = NavType.IntType }, navArgument("quoteId") { type = NavType.IntType }),
        ) { entry ->
            QuoteStudioScreen(
                bookId = entry.arguments?.getInt("bookId") ?: 0,
                quoteId = entry.arguments?.getInt("quoteId") ?: 0,
                viewModel = viewModel,
                shareExportEntitlementState = rememberShareExportEntitlement(viewModel.userPreferences),
                onBack = { navController.popBackStack() },
                navigateToPaywall = { navController.navigate("pro_showcase_share") },
            )
        }
        // The export entry pushes "notes_export", which must be registered by one of the route
        // groups below.
        composable("all_notes") {
            NotesScreen(
                viewModel = viewModel,
                onBack = { MainActivity.ensureDashboardRoute(navController) },
                onOpenBook = { bookId -> navController.navigate("details/$bookId") },
                onExport = { navController.navigate("notes_export") },
            )
        }
        // calendar
        calendarRoutes(navController, viewModel)
        // awards, messages, reviews, recommendations
        awardsRoutes(navController, viewModel)
        // cards, packs, rewards
        cardsRoutes(navController, viewModel)
    }
}

/** The dashboard's motivation card state, one per activity. */
@Composable
private fun motivationViewModel(): filter.BookFilter {
    // Scoped to the activity, so leaving and reopening the dashboard reuses the same motivation
    // state.
    val activity = androidx.compose.ui.platform.LocalContext.current as androidx.activity.ComponentActivity
    return androidx.lifecycle.viewmodel.compose.viewModel(activity, factory = androidx.lifecycle.viewmodel.viewModelFactory {
        initializer { filter.BookFilter(activity.applicationContext) }
    })
}

/**
 * The in-app update dialog: shown once an update phase asks for it (UpdateStateListener) or the
 * startup check allows the prompt; confirm starts or completes the update (MultiActionLambda 0).
 */
@Composable
private fun UpdatePrompt(activity: MainActivity) {
    // Read as snapshot state, so each phase change recomposes the dialog.
    val state = activity.uiState.value
    // The flow's result is ignored here. Progress is followed only through the activity's state.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }
    val downloaded = activity.updateDownloaded.value
    // Runs when downloaded changes, so a value that stays true reports DOWNLOADED once per entry
    // into composition.
    LaunchedEffect(downloaded) {
        if (downloaded) {
            UpdateStateListener(activity, 2).invoke(AppUpdateUiState(AppUpdatePhase.DOWNLOADED, activity.appUpdateHelper.e))
        }
    }
    // Either flag opens the dialog, but only for a non-IDLE phase. The prompt flag set while the
    // phase is IDLE shows nothing.
    val show = (activity.showAppUpdatePrompt.value || activity.authenticatedState.value) && state.phase != AppUpdatePhase.IDLE
    if (!show) return
    // With no pending update info the size is formatted from 0 bytes.
    UpdateDialogs.showUpdateDialog(
        state = state,
        sizeText = UpdateDialogs.formatMegabytes(activity.pendingUpdateInfo?.totalBytesToDownload() ?: 0L),
        onDismiss = {
            activity.showAppUpdatePrompt.value = false
            activity.authenticatedState.value = false
            // Saved in the activity's scope: the dialog's own scope ends as the dialog closes.
            activity.lifecycleScope.launch { activity.userPrefs.markAppUpdatePromptDismissed() }
        },
        onConfirm = { startOrCompleteUpdate(activity, launcher) },
    )
}

/**
 * DOWNLOADED completes the update; AVAILABLE, FAILED and CANCELED start the flexible flow unless
 * one runs or Play already installs. When nothing started, the Play Store listing opens instead.
 */
internal fun startOrCompleteUpdate(activity: MainActivity, launcher: ActivityResultLauncher<IntentSenderRequest>) {
    // The helper's members are read and written across calls, so state from an earlier tap carries
    // into this one.
    val helper = activity.appUpdateHelper
    val manager = helper.b as AppUpdateManager
    val current = activity.uiState.value
    // Acts as a gate: only DOWNLOADED and the three start phases go on. PENDING, DOWNLOADING,
    // INSTALLING and IDLE return without opening the store.
    when (current.phase) {
        AppUpdatePhase.DOWNLOADED -> {
            // The phase is set to INSTALLING locally right after the request, so a second tap
            // falls into the early-return branch.
            manager.completeUpdate()
            activity.uiState.value = current.copy(phase = AppUpdatePhase.INSTALLING)
            return
        }
        AppUpdatePhase.AVAILABLE, AppUpdatePhase.FAILED, AppUpdatePhase.CANCELED -> Unit
        else -> return
    }
    val info = activity.pendingUpdateInfo
    var started = false
    // The flow starts only when update info exists, the helper's flag is clear, and Play reports
    // none of the four busy install statuses.
    if (info != null && !helper.a && info.installStatus() !in listOf(InstallStatus.PENDING, InstallStatus.DOWNLOADING, InstallStatus.DOWNLOADED, InstallStatus.INSTALLING)) {
        // Set before the start call, so a second tap during a running flow is skipped.
        helper.a = true
        activity.uiState.value = AppUpdateUiState(AppUpdatePhase.PENDING, helper.e)
        // A thrown exception and a false return both count as not started.
        started = runCatching {
            manager.startUpdateFlowForResult(info, launcher, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
        }.getOrDefault(false)
        // Restores the flag and reports FAILED, so the next tap can try the flow again.
        if (!started) {
            helper.a = false
            activity.uiState.value = AppUpdateUiState(AppUpdatePhase.FAILED, helper.e)
        }
    }
    // Trace: with no info, or with Play already busy, the phase stays AVAILABLE, FAILED or
    // CANCELED, so the store listing opens. After a failed start the phase is FAILED, so it opens
    // too. After a successful start it is PENDING, so it stays closed.
    if (!started && activity.uiState.value.phase != AppUpdatePhase.PENDING &&
        activity.uiState.value.phase != AppUpdatePhase.DOWNLOADING
    ) {
        activity.openPlayStoreListing()
    }
}
