package com.zalnelor.fireflybookdiary.stats

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The statistics screen as the app starts it: from MainActivity, through the bottom bar. */
@RunWith(RobolectricTestRunner::class)
class StatisticsAppTest {
    private lateinit var data: StatsTestSupport

    @get:Rule(order = 0)
    val library = object : ExternalResource() {
        override fun before() {
            ReaderServerStandIn.start(null)
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            WorkManagerTestInitHelper.initializeTestWorkManager(context)
            data = StatsTestSupport(context, BookDatabase.getDatabase(context))
            runBlocking { data.prefs.setOnboardingCompleted(true) }
        }

        override fun after() = data.clear()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun statisticsShowTheTotalsOfTheChosenRange() {
        // The bottom bar tab (the dashboard also has a statistics card of that title).
        compose.onNodeWithContentDescription("Statistics").performClick()
        // The last 30 days (the first range shown) hold 50 pages in 40 minutes.
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("40 min") == 1 }
        compose.onNodeWithText("50").assertExists()
        compose.onNodeWithText("All time").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("1 h 40 min") == 1 }
        compose.onNodeWithText("120").assertExists()
    }
}
