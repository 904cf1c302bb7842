package com.zalnelor.fireflybookdiary.stats

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.stats.ui.ExportStatisticsReport
import app.stats.ui.StatisticsViewModel
import app.stats.ui.statisticsExportDir
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingRepository
import com.zalnelor.fireflybookdiary.data.pro.FireflyProProducts
import com.zalnelor.fireflybookdiary.data.pro.PlayBillingStandIn
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementPolicy
import com.zalnelor.fireflybookdiary.stats.StatsTestSupport.Companion.awaitUntil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatisticsReportTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private lateinit var data: StatsTestSupport
    private lateinit var vm: StatisticsViewModel

    @Before
    fun setUp() {
        PlayBillingStandIn.clearPurchasesForTest()
        data = StatsTestSupport()
        vm = data.statisticsViewModel()
        statisticsExportDir(data.context).listFiles()?.forEach(File::delete)
    }

    @After
    fun tearDown() {
        PlayBillingStandIn.clearPurchasesForTest()
        data.close()
    }

    private fun exported(extension: String) = statisticsExportDir(data.context).listFiles()!!.filter { it.extension == extension }

    @Test
    fun reportWritesTxtRefusesPdfUntilSharePurchaseIsHeld() {
        val prefs = data.prefs
        compose.setContent {
            val snapshot by vm.statistics.collectAsState()
            val exportSnapshot by vm.exportSnapshot.collectAsState()
            val period by vm.exportPeriod.collectAsState()
            val entitlementFlow = remember {
                combine(prefs.isFireflyPro, prefs.isCalendarPro, prefs.hasStandaloneSharePro) { firefly, calendar, share ->
                    ShareExportEntitlementPolicy.resolve(firefly, calendar, share)
                }
            }
            val entitlement by entitlementFlow.collectAsState(ShareExportEntitlementPolicy.resolve(false, false, false))
            ExportStatisticsReport(snapshot, exportSnapshot, period, vm::setStatisticsExportPeriod, entitlement, {}, {})
        }
        compose.onNodeWithText("All time").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("120") == 1 }

        compose.onNodeWithText("Text file").performScrollTo().performClick()
        awaitUntil { exported("txt").isNotEmpty() }
        val text = exported("txt").single().readText()
        assertTrue(text, text.contains("Reading time: 100") && text.contains("Sessions: 3") && text.contains("Active days: 3"))

        // Without Share Pro the PDF and CSV rows offer the upgrade and write nothing.
        compose.onNodeWithText("PDF report").performScrollTo().performClick()
        compose.onNodeWithText("Not now").assertIsDisplayed().performClick()
        compose.onNodeWithText("CSV table").performScrollTo().performClick()
        compose.onNodeWithText("Not now").performClick()
        assertTrue(exported("pdf").isEmpty() && exported("csv").isEmpty())

        // The store reports the purchase only after the test records it; the app's silent sync
        // then grants Share Pro and the locked formats export.
        PlayBillingStandIn.recordPurchaseForTest(FireflyProProducts.SHARE_PRO)
        runBlocking { FireflyProBillingRepository(prefs, data.context, CoroutineScope(Dispatchers.Default), {}, {}).syncShareProPurchasesSilently() }
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("Pro") == 0 }
        compose.onNodeWithText("CSV table").performScrollTo().performClick()
        awaitUntil { exported("csv").isNotEmpty() }
        assertTrue(exported("csv").single().readText().contains("Reading time,100"))
        // PdfDocument has no native backend under Robolectric, so the PDF itself is not written
        // here; the row no longer stops at the upgrade prompt.
        compose.onNodeWithText("PDF report").performScrollTo().performClick()
        assertEquals(0, compose.onAllNodesWithTextCount("Not now"))
    }
}
