/*
 * Drives MainActivity under Robolectric on a 360 by 800 dp screen through whole user journeys:
 * onboarding, dashboard widgets and their customisation, PIN and biometric locking, Play in-app
 * updates, dark theme, year and month summary prompts, and seasonal launcher icons. Before every
 * test, freshInstall empties the DataStore, the Room database and WorkManager. A test then seeds
 * preferences or rows directly and launches the activity, once or several times. Results are
 * checked both on screen through Compose semantics and in the stored preferences or DAO. Every
 * wait goes through waitFor, which keeps idling the main looper so work the app posts there runs
 * between polls.
 */
package com.zalnelor.fireflybookdiary.shell

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.DashboardCurrentReadingMode
import com.zalnelor.fireflybookdiary.data.DashboardShelvesVariant
import com.zalnelor.fireflybookdiary.data.DashboardWidgetDefaults
import com.zalnelor.fireflybookdiary.data.DashboardWidgetType
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.dataStore
import com.zalnelor.fireflybookdiary.summaryPromptDay
import app.firefly.ui.settingsThemeStyles
import java.time.Duration
import java.time.LocalDate
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import support.AppUpdateInstallListener

/** The shell's jobs, each from MainActivity under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ShellJobsTest {
    /**
     * An empty rule has no activity of its own, so each test launches MainActivity itself and can
     * relaunch it to see what persists across starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Built on the same application context the app uses, so values written here are the ones the
     * launched activity reads, and its writes can be read back here.
     */
    private val prefs = UserPreferences(context)

    /**
     * Expected texts come from the app's own resources, formatted with the same arguments, so they
     * match whatever the screen renders.
     */
    private fun text(id: Int, vararg args: Any) = context.getString(id, *args)

    /**
     * Runs before each test so that no preference, book or log from an earlier test shows up in
     * the next one.
     */
    @Before
    fun freshInstall() = runBlocking {
        // A test WorkManager must exist before the app is launched and gets the instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        context.dataStore.edit { it.clear() }
        // Room refuses clearAllTables on the main thread, hence the switch to the IO dispatcher.
        withContext(Dispatchers.IO) { BookDatabase.getDatabase(context).clearAllTables() }
    }

    /**
     * Each poll first drains the paused main looper; without that, posted coroutine and UI work
     * would not advance while Compose waits. Gives up after 30 seconds with a timeout failure.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * Drains the looper first, then lets Compose settle, so the screen reflects all posted work
     * before the next assertion.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    /**
     * Seeds one book being read at page 42 with a log stamped now, 12 pages in 25 × 60 = 1500 s.
     * These are the 25 minutes and 12 pages the dashboard tests expect. Returns the new row id.
     */
    private fun seedBookReadToday(): Int = runBlocking {
        val dao = BookDatabase.getDatabase(context).bookDao()
        val id = dao.insertBook(Book(title = "Firefly Nights", author = "A. Reader", pageCount = 300, currentPage = 42, status = "READING")).toInt()
        dao.insertLog(ReadingLog(bookId = id, date = System.currentTimeMillis(), pagesRead = 12, durationSeconds = 25 * 60L))
        id
    }

    /**
     * Idling right after launch lets the first composition finish before any node is looked up.
     */
    private fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { idle() }

    /**
     * Unlike onNodeWithText, this never fails. It is true for one or many matches and false for
     * none, so it can sit inside waitFor conditions.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * The settings title can match more than one node, so the first one is taken and scrolled into
     * view before the click.
     */
    private fun openSettings() {
        compose.onNodeWithText(text(R.string.nav_more)).performClick()
        compose.onAllNodesWithText(text(R.string.settings_title)).onFirst().performScrollTo().performClick()
    }

    /**
     * Sends back through the activity's dispatcher, as the system back gesture does.
     */
    private fun back(scenario: ActivityScenario<MainActivity>) = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun newUserPassesOnboardingAndSeesTodaysReading() {
        // Seeding happens before launch so the dashboard already has today's log on its first
        // load.
        val id = seedBookReadToday()
        launch().use {
            // No language yet: the chooser comes first, then three onboarding pages.
            compose.onNodeWithText("English").performClick()
            compose.onNodeWithText(text(R.string.language_selection_continue)).performClick()
            // Two Next taps, then Start on the last page.
            repeat(2) { compose.onNodeWithText(text(R.string.onboarding_next)).performClick() }
            compose.onNodeWithText(text(R.string.onboarding_start)).performClick()
            // The seeded title appearing is the sign that onboarding has handed over to the
            // dashboard.
            waitFor { compose.onAllNodesWithText("Firefly Nights").fetchSemanticsNodes().isNotEmpty() }
            // The seed's 25 minutes and 12 pages appear in the day's goal figures. Several nodes
            // may carry the same text, so the first is asserted.
            compose.onAllNodesWithText(text(R.string.dashboard_goal_value_minutes, 25)).onFirst().assertExists()
            compose.onAllNodesWithText(text(R.string.dashboard_goal_value_pages, 12)).onFirst().assertExists()
            compose.onNodeWithText(text(R.string.dashboard_open_achievements)).assertExists()
            assertEquals(true, runBlocking { prefs.onboardingCompleted.first() })
            // The book card's button opens the reading screen, which starts the book's session.
            compose.onNodeWithText(text(R.string.book_detail_start_reading)).performScrollTo().performClick()
            // The session is checked in the database rather than on screen: an active session row
            // for the seeded book id has to appear.
            waitFor { runBlocking { BookDatabase.getDatabase(context).bookDao().getActiveReadingSessionOnce(id) } != null }
        }
    }

    @Test
    fun widgetHiddenInCustomisationIsGoneFromTheDashboard() {
        // Setting the flag directly skips the language chooser and onboarding.
        runBlocking { prefs.setOnboardingCompleted(true) }
        seedBookReadToday()
        launch().use {
            waitFor { compose.onAllNodesWithText(text(R.string.dashboard_today_title)).fetchSemanticsNodes().isNotEmpty() }
            // The widget settings (route dashboard_widgets) open from Settings' home screen entry.
            compose.onNodeWithText(text(R.string.nav_more)).performClick()
            compose.onAllNodesWithText(text(R.string.settings_title)).onFirst().performScrollTo().performClick()
            compose.onNodeWithText(text(R.string.dashboard_widgets_settings_title)).performScrollTo().performClick()
            // The switches follow the widget order; TODAY is the sixth.
            val today = DashboardWidgetDefaults.defaultOrder.indexOf(DashboardWidgetType.TODAY)
            // Waits until at least index + 1 switches exist so the index below is in range.
            waitFor { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size > today }
            // Picking by index works only while the switch list has exactly the default order and
            // nothing toggleable comes before it.
            compose.onAllNodes(isToggleable())[today]
                .performScrollTo().performClick()
            // The switch has taken effect once the stored widget config has no enabled TODAY
            // entry.
            waitFor { runBlocking { prefs.dashboardWidgetConfig.first().none { it.type == DashboardWidgetType.TODAY && it.isEnabled } } }
        }
        // A fresh launch reads the stored config. The book card proves the dashboard is drawn,
        // while the today widget's title is absent.
        launch().use {
            waitFor { compose.onAllNodesWithText("Firefly Nights").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(text(R.string.dashboard_today_title)).assertDoesNotExist()
        }
    }

    @Test
    fun allReadingModeShowsEveryBookBeingRead() {
        runBlocking {
            prefs.setOnboardingCompleted(true)
            // In this mode the current-reading widget counts every book with status READING.
            prefs.saveDashboardCurrentReadingMode(DashboardCurrentReadingMode.ALL_READING)
            // This second book has no log, yet the expected count of 2 includes it alongside the
            // seeded one.
            BookDatabase.getDatabase(context).bookDao().insertBook(Book(title = "Second Book", author = "B", pageCount = 100, status = "READING"))
        }
        seedBookReadToday()
        launch().use {
            waitFor { compose.onAllNodesWithText(text(R.string.dashboard_current_reading_all_count, 2)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun pinSetLocksTheNextStartAndAWrongPinIsRefused() {
        runBlocking { prefs.setOnboardingCompleted(true) }
        launch().use {
            // The bottom bar's More opens the menu; its Security entry opens the PIN screen.
            compose.onNodeWithText(text(R.string.nav_more)).performClick()
            compose.onNodeWithText(text(R.string.security_title)).performScrollTo().performClick()
            // Two equal entries of two digits are refused: a PIN has 4 to 6 digits.
            for (label in listOf(R.string.security_pin_enter, R.string.security_pin_repeat_label)) {
                // Both PIN fields get "73".
                compose.onNodeWithText(text(label)).performTextInput("73")
            }
            compose.onNodeWithText(text(R.string.security_pin_create_button)).performClick()
            // After the length error, nothing has been stored, so the PIN stays off.
            compose.onNodeWithText(text(R.string.security_pin_length_error)).assertExists()
            assertEquals(false, runBlocking { prefs.pinEnabled.first() })
            for (label in listOf(R.string.security_pin_enter, R.string.security_pin_repeat_label)) {
                // The fields still hold "73"; clearing first keeps the new input from being
                // appended to it.
                compose.onNodeWithText(text(label)).performTextClearance()
                compose.onNodeWithText(text(label)).performTextInput("2468")
            }
            compose.onNodeWithText(text(R.string.security_pin_create_button)).performClick()
            // Creation completes asynchronously, so the test waits for the stored flag.
            waitFor { runBlocking { prefs.pinEnabled.first() } }
        }
        // The second launch must open on the lock screen, because the previous one stored a PIN.
        launch().use {
            waitFor { compose.onAllNodesWithText(text(R.string.security_pin_enter)).fetchSemanticsNodes().isNotEmpty() }
            // A wrong PIN must show the refusal and keep the lock.
            compose.onNodeWithText("PIN").performTextInput("1357")
            compose.onNodeWithText("Unlock").performClick()
            compose.onNodeWithText(text(R.string.security_pin_wrong)).assertExists()
            compose.onNodeWithText("PIN").performTextInput("2468")
            compose.onNodeWithText("Unlock").performClick()
            // The lock has been passed once its enter label no longer exists anywhere.
            waitFor { compose.onAllNodesWithText(text(R.string.security_pin_enter)).fetchSemanticsNodes().isEmpty() }
        }
    }

    /** Play offers an update; checks are throttled to one every 30 seconds, so the next resume checks again. */
    private fun offerUpdate(scenario: ActivityScenario<MainActivity>): FakeAppUpdateManager {
        // Assigned inside the onActivity callback, which runs on the main thread, before it is
        // returned.
        lateinit var play: FakeAppUpdateManager
        scenario.onActivity {
            // Available version code 2 makes the fake report an update.
            play = FakeAppUpdateManager(it).apply { setUpdateAvailable(2) }
            // Puts the fake into the activity's update helper at field b.
            it.appUpdateHelper.b = play
            // Registers the helper's c with the fake as an AppUpdateInstallListener, so the fake's
            // simulated download and install states reach it.
            play.registerListener(it.appUpdateHelper.c as AppUpdateInstallListener)
        }
        // Without the throttled resume, the fake's offer would not be checked until some later
        // resume.
        resumeAfterThrottle(scenario)
        return play
    }

    private fun resumeAfterThrottle(scenario: ActivityScenario<MainActivity>) {
        // Advances the looper clock by 31 s, one second past the 30 s throttle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // Dropping to STARTED and back to RESUMED runs onResume again without recreating the
        // activity.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
    }

    @Test
    fun updateOfferedByPlayIsDownloadedAndInstalledFromTheDialog() {
        runBlocking { prefs.setOnboardingCompleted(true) }
        launch().use { scenario ->
            val play = offerUpdate(scenario)
            waitFor { compose.onAllNodesWithText(text(R.string.update38_available_title)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(text(R.string.update38_update_action)).performClick()
            // The app's Update action leads to Play's confirmation, which the fake exposes as a
            // flag.
            waitFor { play.isConfirmationDialogVisible }
            play.userAcceptsUpdate()
            // The fake then walks through acceptance, download start and download completion in
            // that order; the completion is what brings up the ready dialog.
            play.downloadStarts()
            play.downloadCompletes()
            waitFor { compose.onAllNodesWithText(text(R.string.update38_ready_title)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(text(R.string.update38_install_action)).performClick()
            // Install is confirmed by the fake showing its install splash.
            waitFor { play.isInstallSplashScreenVisible }
        }
    }

    @Test
    fun laterOnTheUpdateDialogIsKeptAndTheDialogStaysAwayOnTheNextResume() {
        runBlocking { prefs.setOnboardingCompleted(true) }
        launch().use { scenario ->
            offerUpdate(scenario)
            waitFor { shown(text(R.string.update38_available_title)) }
            compose.onNodeWithText(text(R.string.update38_later_action)).performClick()
            // Later is stored: the prompt check turns false before the next resume.
            waitFor { runBlocking { !prefs.shouldShowAppUpdatePrompt() } }
            // Passing the throttle again would allow a new check, yet with the stored choice the
            // dialog must stay hidden.
            resumeAfterThrottle(scenario)
            idle()
            compose.onNodeWithText(text(R.string.update38_available_title)).assertDoesNotExist()
        }
    }

    @Test
    fun dashboardWidgetsOpenTheBookTheShelfAndShowTheSmartSections() {
        runBlocking {
            prefs.setOnboardingCompleted(true)
            // The compact row variant is the one whose planned shelf is tapped below.
            prefs.saveDashboardShelvesVariant(DashboardShelvesVariant.COMPACT_ROW)
            BookDatabase.getDatabase(context).bookDao()
                .insertBook(Book(title = "Old Plan", author = "C. Planner", status = "PLANNING", dateAdded = System.currentTimeMillis() - 30 * 86_400_000L))
        }
        seedBookReadToday()
        launch().use { scenario ->
            // Smart sections: a plan waiting a month is time to start.
            waitFor { shown(text(R.string.smart_section_time_to_start)) }
            compose.onAllNodesWithText("Old Plan").onFirst().assertExists()
            // The compact shelves: the planned shelf opens with its book.
            compose.onNodeWithText(text(R.string.dashboard_shelf_planned)).performScrollTo().performClick()
            // Navigation away from the dashboard is detected by its quick actions title vanishing
            // while the planned book is still shown.
            waitFor { !shown(text(R.string.dashboard_widget_quick_actions_title)) && shown("Old Plan") }
            // Back returns to the dashboard so the next widget can be used.
            back(scenario)
            // Quick actions: the book being read opens its details.
            waitFor { shown(text(R.string.dashboard_widget_quick_actions_title)) }
            // Opens the seeded book's details. They show its title while the dashboard's quick
            // actions are gone.
            compose.onNodeWithText(text(R.string.dashboard_open_book)).performScrollTo().performClick()
            waitFor { !shown(text(R.string.dashboard_widget_quick_actions_title)) && shown("Firefly Nights") }
        }
    }

    @Test
    fun theDashboardOpensItsOwnCustomisation() {
        runBlocking { prefs.setOnboardingCompleted(true) }
        launch().use {
            waitFor { shown(text(R.string.dashboard_widgets_add_customize)) }
            // The dashboard's own entry leads to the same customisation screen as Settings does.
            compose.onNodeWithText(text(R.string.dashboard_widgets_add_customize)).performClick()
            waitFor { shown(text(R.string.dashboard_widgets_intro_title)) }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun darkModeDarkensTheBackgroundInEveryStyle() {
        runBlocking { prefs.setOnboardingCompleted(true) }
        launch().use { scenario ->
            openSettings()
            waitFor { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
            // The settings' background at the right edge, beside the switches.
            fun background(): Float {
                lateinit var bitmap: Bitmap
                scenario.onActivity {
                    val root = it.window.decorView
                    // Draws the whole window into an ARGB bitmap the size of the decor view.
                    bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { b -> root.draw(Canvas(b)) }
                }
                // Samples 3 px in from the right edge at half the height and converts it to a
                // luminance between 0 and 1.
                return Color(bitmap.getPixel(bitmap.width - 3, bitmap.height / 2)).luminance()
            }
            // The default theme is light.
            assertTrue(background() > 0.5f)
            // The first switch is Dark.
            compose.onAllNodes(isToggleable())[0].performClick()
            // Waits until the dark flag is stored before any style is tried.
            waitFor { runBlocking { prefs.isDarkTheme.first() } }
            // Only each entry's label is used: its text is tapped, and every style must keep the
            // background under half luminance while dark is on. The label names the failing style.
            for ((_, style) in settingsThemeStyles) {
                compose.onNodeWithText(text(style)).performClick()
                idle()
                assertTrue(text(style), background() < 0.5f)
            }
        }
    }

    @Test
    fun biometricUnlockIsSwitchedOnInTheSecuritySectionOfSettings() {
        runBlocking {
            prefs.setOnboardingCompleted(true)
            // Stores the PIN and then re-saves its hash through setPin. The hash read is assumed
            // non-null once setUserPin has written it.
            prefs.setUserPin("2468")
            prefs.setPin(prefs.pinHash.first()!!)
        }
        launch().use {
            // Launching with a PIN stored opens the lock screen first.
            waitFor { shown("Unlock") }
            compose.onNodeWithText("PIN").performTextInput("2468")
            compose.onNodeWithText("Unlock").performClick()
            waitFor { shown(text(R.string.nav_more)) }
            openSettings()
            compose.onNodeWithText(text(R.string.profile_biometric_enable)).performScrollTo().performClick()
            // The switch only counts once the biometric flag is stored.
            waitFor { runBlocking { prefs.biometricEnabled.first() } }
        }
        launch().use {
            // The lock screen now offers biometrics first, the PIN a tap away.
            waitFor { shown("Unlock with biometrics") && shown("Use PIN") }
        }
    }

    @Test
    fun theYearsSummaryPromptOpensTheSummaryOnceAndTheMonthsLaterIsKept() {
        val year = LocalDate.now().year
        // December 31 lies in both windows, the year's and the month's.
        summaryPromptDay = { LocalDate.of(year, 12, 31) }
        runBlocking {
            prefs.setOnboardingCompleted(true)
            val dao = BookDatabase.getDatabase(context).bookDao()
            // A book completed now, with one log of 120 pages and 3600 s, gives the year something
            // to summarise.
            val id = dao.insertBook(Book(title = "Kobzar", author = "Taras Shevchenko", status = "COMPLETED", pageCount = 120, finishDate = System.currentTimeMillis())).toInt()
            dao.insertLog(ReadingLog(bookId = id, pagesRead = 120, durationSeconds = 3_600))
        }
        launch().use {
            waitFor { shown(text(R.string.yearly_summary_prompt_title)) }
            compose.onNodeWithText(text(R.string.yearly_summary_prompt_open)).performClick()
            waitFor { shown("Kobzar — Taras Shevchenko") }
            // The subtitle argument 1 matches the single completed book.
            compose.onNodeWithText(text(R.string.yearly_summary_covers_subtitle, 1)).assertExists()
            // The year's share card, unpaid, opens the Pro dialog.
            compose.onNodeWithText(text(R.string.yearly_summary_share_action)).performScrollTo().performClick()
            // After the first click, the test waits for the share action to be enabled and clicks
            // again. Only then must the Pro dialog be present.
            waitFor { compose.onAllNodes(hasText(text(R.string.yearly_summary_share_action)) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(text(R.string.yearly_summary_share_action)).performScrollTo().performClick()
            compose.onNodeWithText(text(R.string.yearly_summary_share_pro_title)).assertExists()
        }
        // The second launch must show the month's prompt, because the year's was already used.
        launch().use {
            // The year's prompt came once; the month's comes now, and Later is kept.
            waitFor { shown(text(R.string.monthly_summary_prompt_title)) }
            compose.onNodeWithText(text(R.string.monthly_summary_prompt_dismiss)).performClick()
        }
        // The third launch has both prompts settled, so neither may show once the bottom bar is
        // up.
        launch().use {
            waitFor { shown(text(R.string.nav_more)) }
            assertTrue(!shown(text(R.string.yearly_summary_prompt_title)) && !shown(text(R.string.monthly_summary_prompt_title)))
        }
    }

    @Test
    fun onResumeEnablesTodaysSeasonalIconAndDisablesTheOthers() {
        runBlocking { prefs.setOnboardingCompleted(true) }
        val pm = context.packageManager
        fun alias(name: String) = ComponentName(context, "${context.packageName}.alias.MainActivity$name")
        // The icon the activity should choose for the real current day.
        val expected = MainActivity.seasonalIcon(Calendar.getInstance())
        val icons = context.getSharedPreferences("icon_switcher_prefs", Context.MODE_PRIVATE)
        // Aliases are switched only when the stored icon differs from the day's.
        icons.edit().putString("active_icon", if (expected == "Autumn") "Easter" else "Autumn").commit()
        // Launching and closing passes through onResume, where the switch happens.
        launch().close()
        // Exactly the expected alias ends up enabled, every other listed alias is disabled, and
        // the stored icon name is updated to match.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(alias(expected)))
        for (other in listOf("Default", "Easter", "BookDay", "Vyshyvanka", "Independence", "Autumn", "Christmas") - expected) {
            assertEquals(other, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(alias(other)))
        }
        assertEquals(expected, icons.getString("active_icon", null))
    }

    @Test
    fun eachSeasonHasItsDaysAndEasterWinsOverlaps() {
        // Noon keeps each checked day away from midnight.
        fun on(year: Int, month: Int, day: Int) = MainActivity.seasonalIcon(Calendar.getInstance().apply { set(year, month, day, 12, 0) })
        // Orthodox Easter 2024 is May 5: its window runs two weeks before to a week after.
        assertEquals("Easter", on(2024, Calendar.APRIL, 21))
        // A week after Easter is still in the window; the next day falls back to Default.
        assertEquals("Easter", on(2024, Calendar.MAY, 12))
        assertEquals("Default", on(2024, Calendar.MAY, 13))
        // Book Day, 21 to 25 April, in a year whose Easter window ends before it (2026: Easter April 12).
        assertEquals("BookDay", on(2026, Calendar.APRIL, 25))
        // Third Thursday of May 2024 is the 16th: the 14th to the 18th.
        assertEquals("Vyshyvanka", on(2024, Calendar.MAY, 14))
        // The day after the window's end is Default.
        assertEquals("Default", on(2024, Calendar.MAY, 19))
        assertEquals("Independence", on(2024, Calendar.AUGUST, 20))
        // The last day checked for Autumn.
        assertEquals("Autumn", on(2024, Calendar.NOVEMBER, 30))
        assertEquals("Christmas", on(2024, Calendar.DECEMBER, 27))
        // The day after Christmas's last checked day is Default.
        assertEquals("Default", on(2024, Calendar.DECEMBER, 28))
    }
}
