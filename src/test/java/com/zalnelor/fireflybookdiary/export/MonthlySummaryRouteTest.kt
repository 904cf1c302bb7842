package com.zalnelor.fireflybookdiary.export

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.navigation2.summaryExportRoutes
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingRepository
import com.zalnelor.fireflybookdiary.data.pro.FireflyProProducts
import com.zalnelor.fireflybookdiary.data.pro.PlayBillingStandIn
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation2.MonthlySummaryRoute
import app.stats.ui.StatisticsViewModel
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.UserPreferences
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MonthlySummaryRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theMonthsSummaryShowsItsBooksAndTotals() {
        val app = ExportTestApp(compose)
        fun millis(day: Int) = LocalDate.of(2025, 3, day).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        runBlocking {
            val kobzar = app.dao.insertBook(Book(title = "Kobzar", author = "Taras Shevchenko", status = "COMPLETED", pageCount = 120, finishDate = millis(20))).toInt()
            val marusia = app.dao.insertBook(Book(title = "Marusia", author = "Vasyl Shkliar", status = "COMPLETED", pageCount = 80, finishDate = millis(28))).toInt()
            app.dao.insertLog(ReadingLog(bookId = kobzar, date = millis(10), pagesRead = 120, durationSeconds = 3_600))
            app.dao.insertLog(ReadingLog(bookId = marusia, date = millis(27), pagesRead = 80, durationSeconds = 1_800))
            // April's reading stays out of March.
            app.dao.insertLog(ReadingLog(bookId = marusia, date = millis(28) + 10L * 86_400_000, pagesRead = 7, durationSeconds = 60))
        }
        val stats = StatisticsViewModel(app.dao, app.vm.readingLogs, app.dao.getAllBooks(), UserPreferences(app.context), app.context)
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "monthly_summary/2025/3") {
                composable("monthly_summary/{year}/{month}", listOf(
                    androidx.navigation.navArgument("year") { type = androidx.navigation.NavType.IntType },
                    androidx.navigation.navArgument("month") { type = androidx.navigation.NavType.IntType },
                )) { MonthlySummaryRoute(stats, nav, it) }
            }
        }
        app.waitFor { compose.onAllNodesWithTextCount("Kobzar — Taras Shevchenko") > 0 }
        compose.onNodeWithText("Marusia — Vasyl Shkliar").assertExists()
        compose.onNodeWithText(app.str(R.string.monthly_summary_covers_subtitle, 2)).assertExists()
        compose.onNodeWithText("200").assertExists()
        compose.onNodeWithText(app.str(R.string.monthly_summary_time_value, 1, 30)).assertExists()
    }

    @Test
    fun theMonthsShareCardWaitsForShareProThenWritesItsPicture() {
        val app = ExportTestApp(compose)
        runBlocking { app.dao.insertBook(Book(title = "Kobzar", author = "Taras Shevchenko", status = "COMPLETED", finishDate = LocalDate.of(2025, 3, 9).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())) }
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "monthly_summary_share/2025/3") { summaryExportRoutes(nav, app.vm) }
        }
        val share = app.str(R.string.monthly_summary_share_action)
        app.waitFor { compose.onAllNodes(hasText(share) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        val picture = File(File(app.context.cacheDir, "exports"), "firefly_month_2025_3.png")
        compose.onNodeWithText(share).performScrollTo().performClick()
        compose.onNodeWithText(app.str(R.string.monthly_summary_share_pro_title)).assertExists()
        compose.onNodeWithText(app.str(R.string.monthly_summary_prompt_dismiss)).performClick()
        assertFalse(picture.exists())
        // Share Pro held (the test's own purchase, synced as the app does) lets the card export.
        PlayBillingStandIn.recordPurchaseForTest(FireflyProProducts.SHARE_PRO)
        runBlocking { FireflyProBillingRepository(app.vm.userPreferences, app.context, CoroutineScope(Dispatchers.Default), {}, {}).syncShareProPurchasesSilently() }
        app.waitFor { compose.onAllNodesWithTextCount(app.str(R.string.monthly_summary_share_pro_note)) == 0 }
        compose.onNodeWithText(share).performScrollTo().performClick()
        app.waitFor { picture.exists() }
    }
}
