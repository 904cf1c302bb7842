package com.zalnelor.fireflybookdiary.stats

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.stats.ui.ActivityPanel
import app.stats.ui.StatisticsPanel
import app.stats.ui.StatisticsScaffold
import app.stats.ui.StatisticsViewModel
import app.stats.ui.StatsRange
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric
import com.zalnelor.fireflybookdiary.stats.StatsTestSupport.Companion.awaitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatisticsScreensTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private lateinit var data: StatsTestSupport
    private lateinit var vm: StatisticsViewModel

    @Before
    fun setUp() {
        data = StatsTestSupport()
        vm = data.statisticsViewModel()
    }

    @After
    fun tearDown() = data.close()

    @Test
    fun panelShowsTheTotalsOfTheChosenRange() {
        compose.setContent {
            val snapshot by vm.statistics.collectAsState()
            StatisticsPanel(snapshot, true)
        }
        // The last 30 days hold two sessions: 50 pages in 40 minutes.
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("40 min") == 1 }
        compose.onNodeWithText("50").assertIsDisplayed()

        vm.selectRange(StatsRange.ALL_TIME)
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("1 h 40 min") == 1 }
        compose.onNodeWithText("120").assertIsDisplayed()
    }

    @Test
    fun metricChosenInSettingsIsSavedAndRedrawsTheActivityPanel() {
        compose.setContent {
            val preferences by vm.visualPreferences.collectAsState()
            val snapshot by vm.statistics.collectAsState()
            val settingsOpen = remember { mutableStateOf(true) }
            if (settingsOpen.value) {
                StatisticsScaffold(
                    preferences, vm::setFormatVisualization, vm::setActivityVisualization, vm::setActivityMetric,
                    vm::setRankingVisualization, vm::setTasteChartStyle, vm::setPremiumBlockEnabled,
                    vm::setFireflyInsightsEnabled, { settingsOpen.value = false },
                )
            } else {
                ActivityPanel(snapshot, preferences.activityStyle, preferences.activityMetric)
            }
        }
        compose.onNodeWithText("Pages").performScrollTo().performClick()
        awaitUntil { runBlocking { data.prefs.statisticsVisualizationPreferences.first().activityMetric } == StatisticsActivityMetric.PAGES }
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("Pages by month") == 1 }
        compose.onNodeWithText("Pages by weekday").assertIsDisplayed()
    }
}
