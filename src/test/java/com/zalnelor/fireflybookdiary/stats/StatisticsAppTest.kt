package com.zalnelor.fireflybookdiary.stats

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
import com.zalnelor.fireflybookdiary.data.pro.FireflyProProducts
import com.zalnelor.fireflybookdiary.data.pro.PlayBillingStandIn
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric
import com.zalnelor.fireflybookdiary.stats.StatsTestSupport.Companion.awaitUntil
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import java.io.File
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

    /** The statistics top bar's icon buttons: back, share, report, settings, summary. */
    private fun topBarButton(index: Int) =
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[index].performClick()

    private fun exported(extension: String) = statisticsExportDir(data.context).listFiles()!!.filter { it.extension == extension }

    @Test
    fun statisticsShowTheTotalsOfTheChosenRange() {
        openStatistics()
        // The last 30 days (the first range shown) hold 50 pages in 40 minutes.
        compose.onNodeWithText("50").assertExists()
        compose.onNodeWithText("All time").performScrollTo().performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithTextCount("1 h 40 min") == 1 }
        compose.onNodeWithText("120").assertExists()
        // The periods tab: the same range's pace, totals and highlights.
        compose.onNodeWithText("Periods").performScrollTo().performClick()
        compose.onNodeWithText("Dune · Frank Herbert: 100 pages", substring = true).performScrollTo().assertIsDisplayed()
    }

    @Test
    fun metricChosenInSettingsRedrawsTheRhythmPanel() {
        openStatistics()
        // The rhythm tab holds the activity charts and the session lengths (three sessions).
        compose.onNodeWithText("Rhythm").performScrollTo().performClick()
        compose.onNodeWithText("Minutes by month").assertExists()
        compose.onNodeWithText("Session length").performScrollTo().assertIsDisplayed()
        topBarButton(3)
        compose.onNodeWithText("Pages").performScrollTo().performClick()
        awaitUntil { runBlocking { data.prefs.statisticsVisualizationPreferences.first().activityMetric } == StatisticsActivityMetric.PAGES }
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithTextCount("Pages by month") == 1 }
        compose.onNodeWithText("Pages by weekday").performScrollTo().assertIsDisplayed()
    }

    @Test
    fun reportWritesTxtAndTakesSharePro_forPdf() {
        openStatistics()
        topBarButton(2)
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
}
