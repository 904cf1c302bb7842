package com.zalnelor.fireflybookdiary.awards

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.testing.WorkManagerTestInitHelper
import app.firefly.ui.BookCommunityPublishState
import app.firefly.ui.BookViewModel
import app.firefly.ui.SubmitReviewCoroutine
import app.firefly.ui.libraryRoutes
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CommunityReviewsTest {
    /** WorkManager's test driver stands in for the startup provider. */
    @get:Rule(order = 0)
    val workManager = object : ExternalResource() {
        // Order 0 runs this before the compose rule (order 1) launches MainActivity, so
        // WorkManager is ready by the time the activity starts.
        override fun before() = WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    companion object {
        @BeforeClass @JvmStatic
        fun server() { ReaderServerStandIn.start(null) }
    }

    private fun books(): BookViewModel {
        lateinit var vm: BookViewModel
        // Keyed to the activity, so the provider returns the same BookViewModel the activity's
        // screens use. onActivity runs the block before it returns, so vm is set by the next line.
        compose.activityRule.scenario.onActivity { vm = ViewModelProvider(it)[BookViewModel::class.java] }
        return vm
    }

    /** The text is on the details screen, scrolled into view (its list composes only what shows). */
    private fun visible(text: String) = runCatching { scrollTo(text) }.isSuccess && compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Scrolls the first scrollable node until a node with the text is composed. It throws when no
     * such node exists, which is why the helper above wraps it in runCatching.
     */
    private fun scrollTo(text: String) = compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(text))

    @Test
    fun aReviewPostedOnABookIsListedAndThenDeleted() {
        val vm = books()
        val bookId = runBlocking {
            // The review has spaces at both ends; the assertion further down expects them trimmed
            // from the posted text. The rating 4 is expected back on the posted impression.
            vm.bookDao.insertBook(Book(title = "Small Hours", author = "Ada Fern", isbn = "978-0-00-000001-1", status = "COMPLETED", rating = 4, review = "  A quiet, lovely book.  ")).toInt()
        }
        // The book's details route, as AppNavHost registers it, over MainActivity's view model.
        compose.activityRule.scenario.onActivity { activity ->
            activity.setContent {
                val nav = rememberNavController()
                NavHost(nav, startDestination = "details/$bookId") { libraryRoutes(nav, vm) }
            }
        }
        // Waiting for the empty-state text shows the details screen has loaded and no impressions
        // exist yet.
        compose.waitUntil(30_000) { visible("No impressions from other readers yet") }
        scrollTo("Publish my impression")
        compose.onNodeWithText("Publish my impression").performClick()
        compose.waitUntil(30_000) { visible("A quiet, lovely book.") }
        // getValue throws if the map has no entry for this book; single fails unless exactly one
        // review is listed.
        val mine = vm.impressionStates.value.getValue(bookId).reviews.single()
        assertEquals("A quiet, lovely book." to 4, mine.text to mine.rating)
        assertTrue(mine.isMine && vm.publishStates.value.getValue(bookId).isPublished)

        scrollTo("Remove my impression")
        compose.onNodeWithText("Remove my impression").performClick()
        // After removal the list shows its empty text again, and the publish state is expected to
        // be cleared.
        compose.waitUntil(30_000) { visible("No impressions from other readers yet") }
        assertFalse(vm.publishStates.value.getValue(bookId).isPublished)
    }

    @Test
    fun aFailedPostKeepsTheStateAndRecordsTheError() = runBlocking {
        val vm = books()
        // A book with neither a work id nor an ISBN cannot be posted.
        val before = BookCommunityPublishState(publishedReviewId = "r1")
        // The book id 8 needs no stored book. The state handed in already holds a published review
        // id, which must survive the failure.
        SubmitReviewCoroutine(vm, "", "", "text", 0, 8, before)
        // Only errorMessage is expected to differ from the state passed in, so publishedReviewId
        // "r1" is kept.
        assertEquals(before.copy(errorMessage = "publish_failed"), vm.publishStates.value.getValue(8))
    }
}
