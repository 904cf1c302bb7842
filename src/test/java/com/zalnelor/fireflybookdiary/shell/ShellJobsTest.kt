package com.zalnelor.fireflybookdiary.shell

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.isToggleable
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
import com.zalnelor.fireflybookdiary.data.DashboardWidgetDefaults
import com.zalnelor.fireflybookdiary.data.DashboardWidgetType
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.dataStore
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.AppUpdateInstallListener

/** The shell's jobs, each from MainActivity under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ShellJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = UserPreferences(context)

    private fun text(id: Int, vararg args: Any) = context.getString(id, *args)

    @Before
    fun freshInstall() = runBlocking {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        context.dataStore.edit { it.clear() }
        withContext(Dispatchers.IO) { BookDatabase.getDatabase(context).clearAllTables() }
    }

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    private fun seedBookReadToday(): Int = runBlocking {
        val dao = BookDatabase.getDatabase(context).bookDao()
        val id = dao.insertBook(Book(title = "Firefly Nights", author = "A. Reader", pageCount = 300, currentPage = 42, status = "READING")).toInt()
        dao.insertLog(ReadingLog(bookId = id, date = System.currentTimeMillis(), pagesRead = 12, durationSeconds = 25 * 60L))
        id
    }

    private fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { idle() }

    @Test
    fun newUserPassesOnboardingAndSeesTodaysReading() {
        val id = seedBookReadToday()
        launch().use {
            // No language yet: the chooser comes first, then three onboarding pages.
            compose.onNodeWithText("English").performClick()
            compose.onNodeWithText(text(R.string.language_selection_continue)).performClick()
            repeat(2) { compose.onNodeWithText(text(R.string.onboarding_next)).performClick() }
            compose.onNodeWithText(text(R.string.onboarding_start)).performClick()
            waitFor { compose.onAllNodesWithText("Firefly Nights").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText(text(R.string.dashboard_goal_value_minutes, 25)).onFirst().assertExists()
            compose.onAllNodesWithText(text(R.string.dashboard_goal_value_pages, 12)).onFirst().assertExists()
            compose.onNodeWithText(text(R.string.dashboard_open_achievements)).assertExists()
            assertEquals(true, runBlocking { prefs.onboardingCompleted.first() })
            // The book card's button opens the reading screen, which starts the book's session.
            compose.onNodeWithText(text(R.string.book_detail_start_reading)).performScrollTo().performClick()
            waitFor { runBlocking { BookDatabase.getDatabase(context).bookDao().getActiveReadingSessionOnce(id) } != null }
        }
    }

    @Test
    fun widgetHiddenInCustomisationIsGoneFromTheDashboard() {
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
            waitFor { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size > today }
            compose.onAllNodes(isToggleable())[today]
                .performScrollTo().performClick()
            waitFor { runBlocking { prefs.dashboardWidgetConfig.first().none { it.type == DashboardWidgetType.TODAY && it.isEnabled } } }
        }
        launch().use {
            waitFor { compose.onAllNodesWithText("Firefly Nights").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(text(R.string.dashboard_today_title)).assertDoesNotExist()
        }
    }

    @Test
    fun allReadingModeShowsEveryBookBeingRead() {
        runBlocking {
            prefs.setOnboardingCompleted(true)
            prefs.saveDashboardCurrentReadingMode(DashboardCurrentReadingMode.ALL_READING)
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
            compose.onNodeWithText(text(R.string.security_pin_enter)).performTextInput("2468")
            compose.onNodeWithText(text(R.string.security_pin_repeat_label)).performTextInput("2468")
            compose.onNodeWithText(text(R.string.security_pin_create_button)).performClick()
            waitFor { runBlocking { prefs.pinEnabled.first() } }
        }
        launch().use {
            waitFor { compose.onAllNodesWithText(text(R.string.security_pin_enter)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("PIN").performTextInput("1357")
            compose.onNodeWithText("Unlock").performClick()
            compose.onNodeWithText(text(R.string.security_pin_wrong)).assertExists()
            compose.onNodeWithText("PIN").performTextInput("2468")
            compose.onNodeWithText("Unlock").performClick()
            waitFor { compose.onAllNodesWithText(text(R.string.security_pin_enter)).fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun updateOfferedByPlayIsDownloadedAndInstalledFromTheDialog() {
        runBlocking { prefs.setOnboardingCompleted(true) }
        launch().use { scenario ->
            lateinit var play: FakeAppUpdateManager
            scenario.onActivity {
                play = FakeAppUpdateManager(it).apply { setUpdateAvailable(2) }
                it.appUpdateHelper.b = play
                play.registerListener(it.appUpdateHelper.c as AppUpdateInstallListener)
            }
            // Checks are throttled to one every 30 seconds; the next resume checks again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            waitFor { compose.onAllNodesWithText(text(R.string.update38_available_title)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(text(R.string.update38_update_action)).performClick()
            waitFor { play.isConfirmationDialogVisible }
            play.userAcceptsUpdate()
            play.downloadStarts()
            play.downloadCompletes()
            waitFor { compose.onAllNodesWithText(text(R.string.update38_ready_title)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(text(R.string.update38_install_action)).performClick()
            waitFor { play.isInstallSplashScreenVisible }
        }
    }

    @Test
    fun onResumeEnablesTodaysSeasonalIconAndDisablesTheOthers() {
        runBlocking { prefs.setOnboardingCompleted(true) }
        val pm = context.packageManager
        fun alias(name: String) = ComponentName(context, "${context.packageName}.alias.MainActivity$name")
        val expected = MainActivity.seasonalIcon(Calendar.getInstance())
        val icons = context.getSharedPreferences("icon_switcher_prefs", Context.MODE_PRIVATE)
        // Aliases are switched only when the stored icon differs from the day's.
        icons.edit().putString("active_icon", if (expected == "Autumn") "Easter" else "Autumn").commit()
        launch().close()
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(alias(expected)))
        for (other in listOf("Default", "Easter", "BookDay", "Vyshyvanka", "Independence", "Autumn", "Christmas") - expected) {
            assertEquals(other, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(alias(other)))
        }
        assertEquals(expected, icons.getString("active_icon", null))
    }

    @Test
    fun eachSeasonHasItsDaysAndEasterWinsOverlaps() {
        fun on(year: Int, month: Int, day: Int) = MainActivity.seasonalIcon(Calendar.getInstance().apply { set(year, month, day, 12, 0) })
        // Orthodox Easter 2024 is May 5: its window runs two weeks before to a week after.
        assertEquals("Easter", on(2024, Calendar.APRIL, 21))
        assertEquals("Easter", on(2024, Calendar.MAY, 12))
        assertEquals("Default", on(2024, Calendar.MAY, 13))
        // Book Day, 21 to 25 April, in a year whose Easter window ends before it (2026: Easter April 12).
        assertEquals("BookDay", on(2026, Calendar.APRIL, 25))
        // Third Thursday of May 2024 is the 16th: the 14th to the 18th.
        assertEquals("Vyshyvanka", on(2024, Calendar.MAY, 14))
        assertEquals("Default", on(2024, Calendar.MAY, 19))
        assertEquals("Independence", on(2024, Calendar.AUGUST, 20))
        assertEquals("Autumn", on(2024, Calendar.NOVEMBER, 30))
        assertEquals("Christmas", on(2024, Calendar.DECEMBER, 27))
        assertEquals("Default", on(2024, Calendar.DECEMBER, 28))
    }
}
