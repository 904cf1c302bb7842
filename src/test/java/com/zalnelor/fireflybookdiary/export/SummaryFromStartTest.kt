/*
 * Checks the monthly summary reached from MainActivity's statistics tab: its books, its page and
 * time totals, the yearly archive, and the share card's Pro gate. Rows are dated at noon on the
 * first day of the current month, plus one log three days earlier, which falls in the previous
 * month and must be left out. The test finds the top bar's last icon by position, walks into the
 * archive and back, then tries the share. It shows the image appears in the exports folder only
 * after a SHARE_PRO purchase is recorded and synced.
 */
package com.zalnelor.fireflybookdiary.export

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportState
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.BookNote
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingRepository
import com.zalnelor.fireflybookdiary.data.pro.FireflyProProducts
import com.zalnelor.fireflybookdiary.data.pro.PlayBillingStandIn
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The month's summary and its share card from MainActivity, through the statistics tab. */
@RunWith(RobolectricTestRunner::class)
class SummaryFromStartTest : FromStartTest() {
    @Test
    fun theMonthsSummaryShowsItsBooksAndTotalsAndItsShareCardWaitsForPro() {
        // First day of the current month; both finished books and their logs are dated on it.
        val month = LocalDate.now().withDayOfMonth(1)
        // Noon in the system zone keeps each timestamp well inside the given calendar day.
        fun millis(date: LocalDate) = date.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        runBlocking {
            val kobzar = dao.insertBook(Book(title = "Kobzar", author = "Taras Shevchenko", status = "COMPLETED", pageCount = 120, finishDate = millis(month))).toInt()
            val marusia = dao.insertBook(Book(title = "Marusia", author = "Vasyl Shkliar", status = "COMPLETED", pageCount = 80, finishDate = millis(month))).toInt()
            dao.insertLog(ReadingLog(bookId = kobzar, date = millis(month), pagesRead = 120, durationSeconds = 3_600))
            dao.insertLog(ReadingLog(bookId = marusia, date = millis(month), pagesRead = 80, durationSeconds = 1_800))
            // Last month's reading stays out of this month.
            dao.insertLog(ReadingLog(bookId = marusia, date = millis(month.minusDays(3)), pagesRead = 7, durationSeconds = 60))
        }
        // Statistics, then the last action of its top bar (a settings icon): the month's summary.
        compose.onNodeWithContentDescription(str(R.string.nav_stats)).performClick()
        compose.waitForIdle()
        val icons = compose.onAllNodes(hasClickAction() and !hasText("", substring = true))
        val nodes = icons.fetchSemanticsNodes()
        // Only nodes laid out with a width count, and the smallest top among them marks the top
        // bar's row.
        val barTop = nodes.filter { it.boundsInRoot.width > 0f }.minOf { it.boundsInRoot.top }
        // Within that row, the node with the largest left edge, the rightmost one, is clicked.
        icons[nodes.indices.filter { nodes[it].boundsInRoot.top == barTop }.maxBy { nodes[it].boundsInRoot.left }].performClick()
        waitFor { shown("Kobzar — Taras Shevchenko") }
        // Pages 120 + 80 = 200; if last month's 7 pages were counted, the total would read 207.
        assertTrue(shown("Marusia — Vasyl Shkliar") && shown(str(R.string.monthly_summary_covers_subtitle, 2)) && shown("200"))
        // 3 600 s + 1 800 s = 5 400 s, shown as 1 and 30; if the 60 s log were counted, it would
        // read 1 and 31.
        assertTrue(shown(str(R.string.monthly_summary_time_value, 1, 30)))
        // Its archive opens the year's summary, with the same two books; back to the month.
        compose.onNodeWithText(str(R.string.monthly_summary_archive_open_action)).performScrollTo().performClick()
        compose.onNodeWithText(str(R.string.yearly_summary_archive_entry_title, month.year)).performClick()
        waitFor { shown(str(R.string.yearly_summary_covers_subtitle, 2)) }
        // Two backs: one from the year's summary, one from the archive, landing on the month.
        repeat(2) { compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() } }

        // Its share card: without Share Pro the button opens the Pro dialog and writes nothing.
        compose.onNodeWithText(str(R.string.monthly_summary_share_action)).performScrollTo().performClick()
        val share = str(R.string.monthly_summary_share_action)
        waitFor { compose.onAllNodes(hasText(share) and isEnabled()).fetchSemanticsNodes().isNotEmpty() && shown(str(R.string.monthly_summary_share_preview_title)) }
        // monthValue is not zero-padded, so the third month gives a name ending in _3.png.
        val picture = File(exports(), "firefly_month_${month.year}_${month.monthValue}.png")
        compose.onNodeWithText(share).performScrollTo().performClick()
        compose.onNodeWithText(str(R.string.monthly_summary_share_pro_title)).assertExists()
        compose.onNodeWithText(str(R.string.monthly_summary_prompt_dismiss)).performClick()
        // Dismissing the Pro dialog leaves no image behind.
        assertFalse(picture.exists())
        // Share Pro held (the test's own purchase, synced as the app does) lets the card export.
        PlayBillingStandIn.recordPurchaseForTest(FireflyProProducts.SHARE_PRO)
        // A repository built just for this call, with a Default-dispatcher scope and no-op
        // callbacks, runs the silent sync over the recorded purchase.
        runBlocking { FireflyProBillingRepository(UserPreferences(context), context, CoroutineScope(Dispatchers.Default), {}, {}).syncShareProPurchasesSilently() }
        // The Pro note leaving the screen shows the app has seen the purchase before the share is
        // tried again.
        waitFor { !shown(str(R.string.monthly_summary_share_pro_note)) }
        compose.onNodeWithText(share).performScrollTo().performClick()
        waitFor { picture.exists() }
    }
}
