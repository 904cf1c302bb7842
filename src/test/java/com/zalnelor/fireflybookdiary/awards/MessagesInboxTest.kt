package com.zalnelor.fireflybookdiary.awards

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.awards.ui.awardsRoutes
import app.firefly.ui.BookViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.testing.WorkManagerTestInitHelper
import app.firefly.ui.onMessageAction
import app.message.FireflyMessagesViewModel
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MessagesInboxTest {
    /** WorkManager's test driver stands in for the startup provider. */
    @get:Rule(order = 0)
    val workManager = object : ExternalResource() {
        // Runs before the compose rule (order 1), so MainActivity starts with the test WorkManager
        // in place.
        override fun before() = WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            ReaderServerStandIn.start(null)
            // Message 41 has a body and message 42 has a summary and is pinned. These two are the
            // listed messages, which is why the unread count starts at 2.
            ReaderServerStandIn.addMessage("""{"id": 41, "type": "news", "title": "Spring update", "body": "New shelves"}""")
            ReaderServerStandIn.addMessage("""{"id": 42, "type": "update", "title": "Version 2", "summary": "Faster search", "pinned": true}""")
            // A title alone is no content: it is not listed.
            ReaderServerStandIn.addMessage("""{"id": 43, "type": "news", "title": "Only a title"}""")
        }
    }

    /** The inbox view model MainActivity holds (its SharedViewModel), after a fresh load. */
    private fun loaded(): FireflyMessagesViewModel {
        lateinit var vm: FireflyMessagesViewModel
        compose.activityRule.scenario.onActivity { vm = ViewModelProvider(it)[FireflyMessagesViewModel::class.java] }
        val end = System.currentTimeMillis() + 30_000
        // Waits for whatever load the activity started on its own. Otherwise the forced load below
        // could overlap it.
        while (vm.uiState.value.isLoading) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs the tasks queued on the main looper, so coroutines posted there can move
            // uiState forward while this thread polls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // force = true asks for a reload even though a load has just finished.
        vm.loadMessages(forCalendarPro = false, force = true)
        // A set loadedLocaleTag marks a load that has finished, not just one with isLoading still
        // false from before it began.
        while (vm.uiState.value.isLoading || vm.uiState.value.loadedLocaleTag == null) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return vm
    }

    @Test
    fun twoMessagesAreListedAndOneIsArchived() {
        lateinit var vm: FireflyMessagesViewModel
        compose.activityRule.scenario.onActivity { activity ->
            vm = ViewModelProvider(activity)[FireflyMessagesViewModel::class.java]
            val books = ViewModelProvider(activity)[BookViewModel::class.java]
            // The app's inbox route, as AppNavHost registers it, over MainActivity's view models.
            activity.setContent {
                val nav = rememberNavController()
                // The start destination is the route pattern with its placeholder, so the route
                // matches as registered without a messageId.
                NavHost(nav, startDestination = "firefly_messages?messageId={messageId}") { awardsRoutes(nav, books) }
            }
        }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Version 2").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Spring update").assertIsDisplayed()
        assertEquals(2, vm.uiState.value.unreadCount)

        // The first Actions button is the one whose Archive removes "Spring update", as the wait
        // and assertions below show.
        compose.onAllNodesWithContentDescription("Actions")[0].performClick()
        compose.onNodeWithText("Archive").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Spring update").fetchSemanticsNodes().isEmpty() }
        // Only 42 stays active and 41 moves to the archived list.
        assertEquals(listOf(42L), vm.uiState.value.activeMessages.map { it.id })
        assertEquals(listOf(41L), vm.uiState.value.archivedMessages.map { it.id })
        // Archiving counts as reading.
        assertEquals(1, vm.uiState.value.unreadCount)
        // The archive entry's label carries the archived count, here 1, and opening it shows the
        // archived message again.
        compose.onNodeWithText("Archive 1").performClick()
        compose.onNodeWithText("Spring update").assertIsDisplayed()
    }

    @Test
    fun aPinnedBannerIsDismissedFromHomeForOneDay() {
        val vm = loaded()
        val pinned = vm.uiState.value.messages.first { it.id == 42L }
        val before = System.currentTimeMillis()
        // The handler for action 9 is applied to the pinned message 42. The assertions below tie
        // it to a home dismissal.
        vm.onMessageAction(9)(pinned)
        val until = vm.uiState.value.homeDismissedUntil.getValue(42L)
        // 24 h is 86,400,000 ms. The window lets the stored time be up to 60 s later than that,
        // counted from the moment taken just before the action.
        assertTrue(until - before in 24L * 3_600_000 until 24L * 3_600_000 + 60_000)
        // A new load reads the stored dismissal back.
        assertEquals(until, loaded().uiState.value.homeDismissedUntil[42L])
    }
}
