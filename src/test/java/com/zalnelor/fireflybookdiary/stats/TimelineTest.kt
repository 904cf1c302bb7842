package com.zalnelor.fireflybookdiary.stats

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollAction
import app.timeline.TimelineUi
import app.timeline.TimelineViewModel
import com.zalnelor.fireflybookdiary.stats.StatsTestSupport.Companion.awaitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimelineTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private lateinit var data: StatsTestSupport

    @Before
    fun setUp() {
        data = StatsTestSupport()
    }

    @After
    fun tearDown() = data.close()

    @Test
    fun sessionsListedByDayAndFilteredByMood() {
        val vm = TimelineViewModel(data.db.bookDao(), data.context)
        val opened = mutableListOf<Int>()
        compose.setContent { TimelineUi.TimelineList(vm, 0, {}, { opened += it }) }
        awaitUntil { vm.days.value.size == 3 }
        // Newest day first, one session each.
        assertEquals(listOf("Dune", "Emma", "Dune"), vm.days.value.map { it.sessions.single().bookTitle })
        compose.onNodeWithText("Today").assertIsDisplayed()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Emma"))
        compose.onNodeWithText("Emma").performClick()
        assertEquals(2, opened.single())

        compose.onNodeWithText("Mood").performClick()
        compose.onNode(hasText("calm") and hasAnyAncestor(isPopup())).performClick()
        awaitUntil { vm.days.value.size == 2 }
        assertEquals(0, compose.onAllNodesWithTextCount("Emma"))
        compose.onNodeWithText("Reset filter").performClick()
        awaitUntil { vm.days.value.size == 3 }
    }
}
