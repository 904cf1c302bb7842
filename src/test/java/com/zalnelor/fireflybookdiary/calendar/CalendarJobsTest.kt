package com.zalnelor.fireflybookdiary.calendar

import android.graphics.BitmapFactory
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.firefly.ui.BookViewModel
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.pro.PlayBillingStandIn
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import com.zalnelor.fireflybookdiary.ui.calendar.calendarRoutes
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The calendar from MainActivity's bottom bar, over the app's own database: "Dune" read on the 5th
 * (30 pages in 30 min) and the 12th (10 pages in 10 min) of this month.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalendarJobsTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * A getter, so each use asks BookDatabase for its database again and does not hold one across
     * the rule's after step.
     */
    private val db get() = BookDatabase.getDatabase(context)
    /**
     * Set in the data rule's before step; the tests read and query the book by this id.
     */
    private var bookId = 0
    /**
     * The first day of the current month. Days 5, 12 and 20 exist in every month, so the seeded
     * dates are always valid.
     */
    private val month = LocalDate.now().withDayOfMonth(1)

    @get:Rule(order = 0)
    val data = object : ExternalResource() {
        // Runs before the compose rule (order 1), so MainActivity starts with the server,
        // WorkManager, no purchases and this data already in place.
        override fun before() {
            ReaderServerStandIn.start(null)
            WorkManagerTestInitHelper.initializeTestWorkManager(context)
            // With no purchases, Pro layouts stay locked, which the two paywall tests rely on.
            PlayBillingStandIn.clearPurchasesForTest()
            runBlocking {
                UserPreferences(context).setOnboardingCompleted(true)
                val dao = db.bookDao()
                bookId = dao.insertBook(Book(title = "Dune", author = "Frank Herbert", status = "READING", bookType = "PAPER", pageCount = 400)).toInt()
                // 1800 s is 30 min, matching "09:00 · 30 Pages · 30 min"; the second log is 600 s,
                // or 10 min, at 20:00 on the 12th.
                dao.insertLog(ReadingLog(bookId = bookId, date = at(5, 9), pagesRead = 30, durationSeconds = 1800))
                dao.insertLog(ReadingLog(bookId = bookId, date = at(12, 20), pagesRead = 10, durationSeconds = 600))
            }
        }

        // Room refuses to run clearAllTables on the main thread, so it runs on the IO dispatcher.
        override fun after() = runBlocking(Dispatchers.IO) { db.clearAllTables() }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * For example, at(5, 9) is 09:00 on the 5th of this month in the device's zone, which is how
     * the calendar shows it.
     */
    private fun at(day: Int, hour: Int) = month.withDayOfMonth(day).atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** The calendar's tab of the bottom bar. */
    private fun openCalendar() {
        compose.onNodeWithContentDescription("Calendar").performClick()
        // Two different days have logs, so the calendar's count reads "2 reading days" once it has
        // loaded.
        waitFor("2 reading days")
    }

    /**
     * A route no screen opens ("calendar_share_code"): the activity's content becomes the
     * calendar part of the navigation graph (calendarRoutes, as AppNavHost registers it).
     */
    private fun open(start: String) {
        // setContent must run on the main thread.
        compose.runOnUiThread {
            val vm = ViewModelProvider(compose.activity)[BookViewModel::class.java]
            compose.activity.setContent {
                MaterialTheme {
                    val nav = rememberNavController()
                    NavHost(nav, startDestination = start) { calendarRoutes(nav, vm) }
                }
            }
        }
    }

    /**
     * Polls for up to 30 s until a node with the text is composed.
     */
    private fun waitFor(text: String) = compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The share editor's preview is drawn off the main thread; the page moves once it shows. */
    private fun waitForPreview() =
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("Full-screen preview").fetchSemanticsNodes().isNotEmpty() }

    /** The layouts' row scrolls sideways inside the page: the page first, then the row. */
    private fun pickPosterLayout() {
        waitForPreview()
        // The page is scrolled to the "Content" section first; only then can the layout card be
        // scrolled within its sideways row and clicked.
        compose.onNodeWithText("Content").performScrollTo()
        compose.onNodeWithText("A big poster of your month").performScrollTo().performClick()
    }

    @Test
    fun theCalendarMarksTheDaysReadAndADayShowsItsSessions() {
        // This month's card of the year overview counts the two days read.
        openCalendar()
        // The day cells are found by their number text.
        compose.onNodeWithText("5").performClick()
        waitFor("Frank Herbert")
        compose.onNodeWithText("09:00 · 30 Pages · 30 min").assertExists()
        compose.onNodeWithText("12").performClick()
        waitFor("20:00 · 10 Pages · 10 min")
        // The 3rd has no logs, so the day panel shows its empty text.
        compose.onNodeWithText("3").performClick()
        waitFor("No reading on this day")
    }

    @Test
    fun aSessionEnteredFromTheCalendarShowsThereAndInTheBooksLogs() {
        openCalendar()
        compose.onNodeWithText("20").performClick()
        compose.onNodeWithText("Add a missed session").performScrollTo().performClick()
        waitFor("Dune")
        // The sheet's fields: from, to, note; the save button is the sheet's last.
        val fields = compose.onAllNodes(hasSetTextAction())
        // From page 40 to page 70 makes a session of 30 pages, which the wait below expects to see
        // as "12:00 · 30 Pages · 0 min".
        fields[0].performTextInput("40")
        fields[1].performTextInput("70")
        fields[2].performTextInput("Read by the window")
        compose.onAllNodes(hasClickAction()).onLast().performScrollTo().performClick()
        waitFor("12:00 · 30 Pages · 0 min")
        // The 20th adds a third day with reading to the 5th and 12th.
        compose.onNodeWithText("3 reading days").assertExists()
        val logs = runBlocking { db.bookDao().getLogsForBookOnce(bookId) }
        // Picked out by its page count and start value, since the seeded logs have 30 pages too
        // but no start value of 40.
        val entered = logs.single { it.pagesRead == 30 && it.startProgressValue == 40.0 }
        assertEquals("Read by the window", entered.sessionNote)
        // The stored millis are formatted in the default zone and must fall on the 20th of this
        // month.
        assertEquals(month.withDayOfMonth(20).toString(), java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(entered.date)))
    }

    @Test
    fun aStoredSessionIsEditedFromItsDayAndTheMonthAndTheBookFollow() {
        openCalendar()
        compose.onNodeWithText("5").performClick()
        waitFor("Edit session")
        compose.onNodeWithText("Edit").performScrollTo().performClick()
        waitFor("Before: 30 Pages, 30 min")
        // The editor's fields: pages, then minutes.
        val fields = compose.onAllNodes(hasSetTextAction())
        // The first field becomes 45 pages and the second 50 minutes, which is 3000 s as asserted
        // below.
        fields[0].performTextReplacement("45")
        fields[1].performTextReplacement("50")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        waitFor("09:00 · 45 Pages · 50 min")
        // The month's pages: 45 on the 5th and 10 on the 12th.
        compose.onNodeWithText("55").assertExists()
        val edited = runBlocking { db.bookDao().getLogsForBookOnce(bookId) }.single { it.date == at(5, 9) }
        assertEquals(45 to 3000L, edited.pagesRead to edited.durationSeconds)
        // The book's page is recalculated from its logs.
        compose.waitUntil(30_000) { runBlocking { db.bookDao().getBookByIdOnce(bookId) }!!.currentPage == 55 }
    }

    @Test
    fun theShareEditorWritesThePngOfTheMonthWithTheFreeLayout() {
        // The old exports folder is removed first, so a file left by an earlier run cannot satisfy
        // the wait.
        val exports = File(context.cacheDir, "exports").apply { deleteRecursively() }
        openCalendar()
        compose.onNodeWithContentDescription("Share calendar").performClick()
        waitForPreview()
        compose.onNodeWithText("Create picture").performScrollTo().performClick()
        // The year is padded to four digits and the month to two, so the name matches the file
        // exported for the current month.
        val name = String.format("firefly_calendar_png_full_classic_warm_%04d_%02d.png", month.year, month.monthValue)
        compose.waitUntil(30_000) { File(exports, name).exists() }
        val bytes = File(exports, name).readBytes()
        val picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The exported picture is expected to be 1080 by 1350 pixels.
        assertEquals(1080 to 1350, picture.width to picture.height)
    }

    @Test
    fun aProLayoutOpensThePaywallWhileUnpaid() {
        openCalendar()
        compose.onNodeWithContentDescription("Share calendar").performClick()
        pickPosterLayout()
        // The app's navigation takes the locked layout to its paywall screen, found here by its
        // headline.
        waitFor("A calendar as unique as your reading")
    }

    @Test
    fun withoutAPaywallRouteTheSheetOpensItsOwnDialog() {
        // The graph holds only calendarRoutes, so the sheet has no paywall screen to open and
        // shows its own unlock dialog, with a Buy button.
        open("calendar_share_code")
        pickPosterLayout()
        waitFor("Unlock Calendar Pro")
        compose.onNodeWithText("Buy").assertExists()
    }
}
