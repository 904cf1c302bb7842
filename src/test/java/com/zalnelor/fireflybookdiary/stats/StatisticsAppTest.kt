package com.zalnelor.fireflybookdiary.stats

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.firefly.ui.BookViewModel
import app.stats.ui.statisticsExportDir
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.pro.FireflyProProducts
import com.zalnelor.fireflybookdiary.data.pro.PlayBillingStandIn
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsFormatVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsPremiumBlock
import com.zalnelor.fireflybookdiary.data.stats.StatisticsRankingVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsTasteChartStyle
import com.zalnelor.fireflybookdiary.stats.StatsTestSupport.Companion.awaitUntil
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The statistics and timeline jobs as the app starts them: from MainActivity, through the bottom bar. */
@RunWith(RobolectricTestRunner::class)
class StatisticsAppTest {
    private lateinit var data: StatsTestSupport

    @get:Rule(order = 0)
    val library = object : ExternalResource() {
        override fun before() {
            ReaderServerStandIn.start(null)
            PlayBillingStandIn.clearPurchasesForTest()
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            WorkManagerTestInitHelper.initializeTestWorkManager(context)
            data = StatsTestSupport(context, BookDatabase.getDatabase(context))
            runBlocking { data.prefs.setOnboardingCompleted(true) }
            statisticsExportDir(context).listFiles()?.forEach(File::delete)
        }

        override fun after() {
            PlayBillingStandIn.clearPurchasesForTest()
            data.clear()
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun openStatistics() {
        // The bottom bar tab (the dashboard also has a statistics card of that title).
        compose.onNodeWithContentDescription("Statistics").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithTextCount("40 min") == 1 }
    }

    /**
     * A statistics tab, picked as a user does: back up the page to the tabs, then the tab (a
     * panel's title may read the same).
     */
    private fun openTab(name: String) {
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and hasAnyDescendant(hasText("Overview")))
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, -100_000f) }
        compose.onNode(hasText(name) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performScrollTo().performClick()
    }

    private fun count(text: String, substring: Boolean = false) = compose.onAllNodesWithTextCount(text, substring)

    private fun exported(extension: String) = statisticsExportDir(data.context).listFiles()!!.filter { it.extension == extension }

    @Test
    fun statisticsShowTheTotalsOfTheChosenRange() {
        data.recordTimerSessions()
        openStatistics()
        // The last 30 days (the first range shown) hold 50 pages in 40 minutes.
        compose.onNodeWithText("50").assertExists()
        // Against the 30 days before (70 pages 45 days ago), the heat map of the two reading
        // days, and the insight on the range.
        compose.onNodeWithText("50 pages vs 70 pages").assertExists()
        compose.waitUntil(30_000) { count("2 sessions on 30 days · best streak 1") == 1 }
        compose.onNodeWithText("50 pages and 40 min in 30 days.").assertExists()
        compose.onNodeWithText("All time").performScrollTo().performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithTextCount("1 h 40 min") == 1 }
        compose.onNodeWithText("120").assertExists()
        // The periods tab: the same range's pace, totals and highlights.
        compose.onNodeWithText("Periods").performScrollTo().performClick()
        compose.onNodeWithText("Dune · Frank Herbert: 100 pages", substring = true).performScrollTo().assertIsDisplayed()
    }

    // A dialog's fields, and its buttons (the confirm one last); a click goes through the node's
    // action, as a tap on a dialog's button misses under Robolectric.
    private fun dialogField(index: Int) = compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))[index]

    private fun dialogButtons() = compose.onAllNodes(hasClickAction() and !hasSetTextAction() and hasAnyAncestor(isDialog()))

    private fun confirm() = dialogButtons().fetchSemanticsNodes().size.let { dialogButtons()[it - 1] }.performSemanticsAction(SemanticsActions.OnClick)

    /** Today's Dune log (30 pages in 30 minutes), from its heat map day: edit, then save 45 pages in 50 minutes. */
    private fun openTodaysLogAndEdit(beforeEdit: () -> Unit = {}) {
        compose.tapHeatmapDay(LocalDate.now())
        compose.onNodeWithText("Pages read: 30").assertExists()
        compose.onNodeWithText("Reading time: 30 min").assertExists()
        // Dune's row: edit, delete; then add and close.
        dialogButtons()[0].performSemanticsAction(SemanticsActions.OnClick)
        beforeEdit()
        dialogField(0).performTextReplacement("45")
        dialogField(1).performTextReplacement("50")
        confirm()
        awaitUntil { runBlocking { data.db.bookDao().getAllLogsOnce() }.any { it.pagesRead == 45 && it.durationSeconds == 3000L } }
    }

    @Test
    fun aHeatmapDaysSessionIsEditedAndTheStatisticsFollow() {
        data.recordTimerSessions()
        openStatistics()
        openTodaysLogAndEdit()
        // Dune's page follows its logs (45 + 70), as do the range's pages (50 before) and its time (1 h 30 min before).
        awaitUntil { runBlocking { data.db.bookDao().getAllBooksOnce() }.single { it.title == "Dune" }.currentPage == 115 }
        compose.waitUntil(30_000) { count("65") == 1 }
        openTab("Books")
        compose.waitUntil(30_000) { count("Frank Herbert · 1 h 50 min · 2 sessions") == 1 }
    }

    @Test
    fun withAPinSetTheDaysEditAsksForItFirst() {
        data.recordTimerSessions()
        // The PIN stored as the security screen stores it locks the app; the reader unlocks it.
        runBlocking {
            data.prefs.setUserPin("2468")
            data.prefs.setPin(data.prefs.pinHash.first()!!)
        }
        compose.waitUntil(30_000) { count("Unlock") == 1 }
        compose.onNodeWithText("PIN").performTextInput("2468")
        compose.onNodeWithText("Unlock").performClick()
        openStatistics()
        openTodaysLogAndEdit {
            // The PIN comes first: a wrong one is refused and no edit opens.
            assertEquals(1, compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog())).fetchSemanticsNodes().size)
            dialogField(0).performTextInput("1357")
            confirm()
            compose.onNodeWithText("Wrong PIN").assertExists()
            dialogField(0).performTextReplacement("2468")
            confirm()
            compose.waitUntil(30_000) { compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog())).fetchSemanticsNodes().size == 2 }
        }
    }

    @Test
    fun rhythmTabShowsTheActivityTheSessionsAndTheHabits() {
        openStatistics()
        // The range's 30 days in minutes as bars, the activity charts and the session lengths.
        compose.onNodeWithText("Rhythm").performScrollTo().performClick()
        compose.onNodeWithText("Minutes · Auto · 30 points · 30 days").assertExists()
        compose.onNodeWithText("Minutes by month").assertExists()
        compose.onNodeWithText("Session length").performScrollTo().assertIsDisplayed()
        // Reading on 2 of the 30 days; 100 minutes over three sessions, the longest in the morning.
        compose.onNodeWithText("2 of 30 days").performScrollTo().assertIsDisplayed()
        compose.onNodeWithText("33 min").assertExists()
        assertTrue(count("in the morning") >= 1)
    }

    @Test
    fun booksTabShowsTheLeadersAndTheSeries() {
        openStatistics()
        openTab("Books")
        compose.waitUntil(30_000) { count("Frank Herbert · 1 h 30 min · 2 sessions") == 1 }
        compose.onNodeWithText("Jane Austen · 10 min · 1 sessions").assertExists()
        compose.onNodeWithText("Dune Saga: 100 pages").performScrollTo().assertIsDisplayed()
    }

    @Test
    fun tasteTabShowsTheGenresAndTheAuthors() {
        openStatistics()
        openTab("Taste")
        // Science fiction holds 100 of the 120 pages; Frank Herbert leads the authors.
        compose.waitUntil(30_000) { count("83%") == 1 }
        // The top genre and its share of the ring.
        assertEquals(2, count("Science fiction"))
        compose.onNodeWithText("Frank Herbert: 100 pages").performScrollTo().assertIsDisplayed()
        compose.onNodeWithText("Reader profile").performScrollTo().assertIsDisplayed()
    }

    @Test
    fun formatsTabShowsTheFormatsAndTheLanguages() {
        openStatistics()
        openTab("Formats")
        // One paper and one e-book: half the books each; Emma's 20 pages are Ukrainian.
        compose.waitUntil(30_000) { count("50%") == 2 }
        compose.onNodeWithText("Paper book").assertExists()
        compose.onNodeWithText("20 pages").performScrollTo().assertIsDisplayed()
        compose.onNodeWithText("100 pages").assertExists()
    }

    @Test
    fun eachStatisticsSettingRedrawsItsPanel() {
        openStatistics()
        compose.onNodeWithContentDescription("Statistics settings").performClick()
        compose.onNodeWithText("Line").performScrollTo().performClick()
        compose.onNodeWithText("Pages").performScrollTo().performClick()
        compose.onAllNodesWithText("List")[0].performScrollTo().performClick()
        compose.onAllNodesWithText("List")[1].performScrollTo().performClick()
        compose.onNodeWithText("Radar").performScrollTo().performClick()
        compose.onNodeWithText("Series").performScrollTo().performClick()
        compose.onNodeWithText("On").performScrollTo().performClick()
        awaitUntil {
            val chosen = runBlocking { data.prefs.statisticsVisualizationPreferences.first() }
            chosen.activityStyle == StatisticsActivityVisualization.LINE && chosen.activityMetric == StatisticsActivityMetric.PAGES &&
                chosen.formatStyle == StatisticsFormatVisualization.LIST && chosen.rankingStyle == StatisticsRankingVisualization.LIST &&
                chosen.tasteChartStyle == StatisticsTasteChartStyle.RADAR && StatisticsPremiumBlock.SERIES !in chosen.enabledPremiumBlocks &&
                !chosen.showFireflyInsights
        }
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitUntil(30_000) { count("50 pages vs 70 pages") == 1 }
        assertEquals(0, count("50 pages and 40 min in 30 days."))
        openTab("Rhythm")
        compose.waitUntil(30_000) { count("Pages · Line · 30 points · 30 days") == 1 }
        compose.onNodeWithText("Pages by weekday").performScrollTo().assertIsDisplayed()
        // A row per format with its pages, and the languages' pages below.
        openTab("Formats")
        compose.waitUntil(30_000) { count("100 pages") == 2 }
        assertEquals(0, count("50%"))
        // Two genres are too few for the radar; the authors are a list.
        openTab("Taste")
        compose.waitUntil(30_000) { count("Not enough data for the chart") == 1 }
        assertEquals(0, count("Frank Herbert: 100 pages"))
        assertEquals(1, count("100 pages"))
        openTab("Books")
        compose.waitUntil(30_000) { count("Frank Herbert · 1 h 30 min · 2 sessions") == 1 }
        assertEquals(0, count("Dune Saga", substring = true))
    }

    @Test
    fun reportWritesTxtAndTakesSharePro_forPdf() {
        openStatistics()
        compose.onNodeWithContentDescription("Share").performClick()
        compose.onNodeWithText("All time").performScrollTo().performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithTextCount("120") == 1 }
        compose.onNodeWithText("Text file").performScrollTo().performClick()
        awaitUntil { exported("txt").isNotEmpty() }
        val text = exported("txt").single().readText()
        assertTrue(text, text.contains("Reading time: 100") && text.contains("Sessions: 3") && text.contains("Active days: 3"))

        // Without Share Pro the PDF row offers the upgrade and writes nothing.
        compose.onNodeWithText("PDF report").performScrollTo().performClick()
        compose.onNodeWithText("Not now").assertIsDisplayed().performClick()
        assertTrue(exported("pdf").isEmpty())

        // The store reports the purchase only after the test records it; the app's own silent
        // sync then grants Share Pro.
        PlayBillingStandIn.recordPurchaseForTest(FireflyProProducts.SHARE_PRO)
        val viewModel = ViewModelProvider(compose.activity)[BookViewModel::class.java]
        runBlocking { viewModel.billingRepositoryProvider.syncShareProPurchasesSilently() }
        compose.waitUntil(30_000) { compose.onAllNodesWithTextCount("Pro") == 0 }
        compose.onNodeWithText("CSV table").performScrollTo().performClick()
        awaitUntil { exported("csv").isNotEmpty() }
        assertTrue(exported("csv").single().readText().contains("Reading time,100"))
        // The PDF row now goes past the gate to the app's PDF writer. Robolectric has no backend
        // for android.graphics.pdf.PdfDocument in either graphics mode (its native document is
        // never created, so startPage reports "document is closed!"), so the writer ends in the
        // report's failure message instead of a file.
        compose.onNodeWithText("PDF report").performScrollTo().performClick()
        awaitUntil { ShadowToast.getTextOfLatestToast() == "Export failed" }
        assertEquals(0, compose.onAllNodesWithTextCount("Not now"))
    }

    @Test
    fun timelineListsSessionsByDayAndFiltersByMood() {
        // The timeline is the More menu's reading history.
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("Reading history").performScrollTo().performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithTextCount("Today") == 1 }
        // Newest day first: today's Dune, then Emma three days ago.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Emma"))
        compose.onNodeWithText("Emma").assertIsDisplayed()
        compose.onNodeWithText("Mood").performClick()
        compose.onNode(hasText("calm") and hasAnyAncestor(isPopup())).performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithTextCount("Emma") == 0 }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Today"))
        compose.onNodeWithText("Reset filter").performClick()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Emma"))
    }

    @Test
    fun aHeatmapDaysSessionEditedWithItsMinutesClearedKeepsItsReadingTime() {
        data.recordTimerSessions()
        openStatistics()
        compose.tapHeatmapDay(LocalDate.now())
        dialogButtons()[0].performSemanticsAction(SemanticsActions.OnClick)
        dialogField(0).performTextReplacement("45")
        dialogField(1).performTextReplacement("")
        confirm()
        awaitUntil { runBlocking { data.db.bookDao().getAllLogsOnce() }.any { it.pagesRead == 45 } }
        assertEquals(1800L, runBlocking { data.db.bookDao().getAllLogsOnce() }.single { it.pagesRead == 45 }.durationSeconds)
    }

    @Test
    fun sessionLengthsTakeInALogRecordedWhileTheRhythmTabIsOpen() {
        openStatistics()
        openTab("Rhythm")
        compose.onNodeWithText("Session length").performScrollTo().assertIsDisplayed()
        // A two-hour session becomes the longest of the four (60 min before).
        runBlocking {
            val dao = data.db.bookDao()
            dao.insertLog(ReadingLog(bookId = dao.getAllBooks().first().first { it.title == "Dune" }.id, pagesRead = 40, durationSeconds = 7_200))
        }
        compose.waitUntil(30_000) { count("120 min") == 1 }
    }
}
