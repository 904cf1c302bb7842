package com.zalnelor.fireflybookdiary.awards

import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.zalnelor.fireflybookdiary.data.UserPreferences
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.testing.WorkManagerTestInitHelper
import app.awards.ui.AwardsUiState
import app.awards.ui.AwardsViewModel
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.network.RetrofitClient
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AwardsVoteTest {
    /** WorkManager's test driver stands in for the startup provider; the onboarding is done. */
    @get:Rule(order = 0)
    val workManager = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            WorkManagerTestInitHelper.initializeTestWorkManager(context)
            runBlocking { UserPreferences(context).setOnboardingCompleted(true) }
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            ReaderServerStandIn.start(null)
            ReaderServerStandIn.addAwardSeason(
                """{"id": "s2024", "title": "Readers' Awards 2024", "year": 2024, "status": "published",
                   "categories": [{"id": "poetry", "title": "Poetry", "sortOrder": 1, "nominees": [
                     {"id": "p1", "title": "Paper Comet", "author": "L. Moss", "sortOrder": 1}]}]}""",
            )
            ReaderServerStandIn.addAwardSeason(
                """{"id": "s2026", "title": "Readers' Awards 2026", "year": 2026, "status": "voting",
                   "categories": [{"id": "fantasy", "title": "Fantasy", "sortOrder": 1, "nominees": [
                     {"id": "n1", "title": "The Ember Road", "author": "A. Vale", "sortOrder": 2},
                     {"id": "n2", "title": "Moth Lantern", "author": "R. Quill", "sortOrder": 1}]}]}""",
            )
        }
    }

    /** MainActivity's awards view model. */
    private fun awards(): AwardsViewModel {
        lateinit var vm: AwardsViewModel
        compose.activityRule.scenario.onActivity { vm = ViewModelProvider(it)[AwardsViewModel::class.java] }
        return vm
    }

    /** The votes the reader server counted for each nominee of the season. */
    private fun counted() = runBlocking { RetrofitClient.awardsApi.results("s2026").results.associate { it.nomineeId to it.voteCount } }

    private fun AwardsViewModel.awaitState(done: (AwardsUiState) -> Boolean): AwardsUiState {
        val end = System.currentTimeMillis() + 30_000
        while (!done(uiState.value)) {
            check(System.currentTimeMillis() < end) { "timed out at ${uiState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return uiState.value
    }

    /** A fresh install registers (challenge, integrity verdict) when it first votes; a second vote changes the first. */
    @Test
    fun aSeasonWithTwoNomineesIsShownAndAVoteIsRecorded() {
        val vm = awards()
        // From the start: the bottom bar's More, then its awards entry.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("More").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithText("Firefly Awards").performScrollTo().performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Moth Lantern").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("The Ember Road"))
        compose.onNodeWithText("The Ember Road").assertIsDisplayed().performClick()
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Vote"))
        compose.onNodeWithText("Vote").performClick()
        val voted = vm.awaitState { it.savedCategoryId == "fantasy" }
        assertEquals(mapOf("fantasy" to "n1"), voted.confirmedVoteIds)
        assertNull(voted.error)
        assertEquals(mapOf("n1" to 1, "n2" to 0), counted())
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Your vote is saved"))
        // The same nominee again is not sent: the button waits for another choice.
        compose.onNodeWithText("Change vote").assertIsNotEnabled()
        vm.submitVote("fantasy")
        assertNull(vm.uiState.value.submittingCategoryId)
        // One vote a category, which can be changed: the second replaces the first.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Moth Lantern"))
        compose.onNodeWithText("Moth Lantern").performClick()
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Change vote"))
        compose.onNodeWithText("Change vote").performClick()
        val changed = vm.awaitState { it.confirmedVoteIds == mapOf("fantasy" to "n2") }
        assertEquals("fantasy" to null, changed.savedCategoryId to changed.error)
        assertEquals(mapOf("n1" to 0, "n2" to 1), counted())

        // The contenders of the fed season: voting, so the finalists are its two nominees.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Top 20 contenders"))
        compose.onNodeWithText("Top 20 contenders").performClick()
        val contenders = vm.awaitState { !it.contenderLoading }
        assertEquals("voting" to 2026, contenders.contenderStage to contenders.contenderYear)
        compose.onNodeWithText("2026").assertIsDisplayed()
        assertTrue(compose.onAllNodesWithText("Forming").fetchSemanticsNodes().isEmpty())
        listOf("Moth Lantern", "The Ember Road").forEach {
            compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(it))
            compose.onNodeWithText(it).assertIsDisplayed()
        }
        assertEquals(2, compose.onAllNodesWithText("In the top 2").fetchSemanticsNodes().size)
    }

    /** The season's archive button and the no-season state's both open the picker of past seasons. */
    @Test
    fun theArchiveButtonsListThePastSeasonsAndOpenOne() {
        val vm = awards()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("More").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithText("Firefly Awards").performScrollTo().performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Moth Lantern").fetchSemanticsNodes().isNotEmpty() }
        val underTheSeason = { compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Open archive")) }
        // The state a load leaves when the server has no current season.
        val noSeason = { runBlocking { vm.applyCatalog(null, false) } }
        listOf(underTheSeason, noSeason).forEach { reach ->
            reach()
            compose.onNodeWithText("Open archive").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Readers' Awards 2024").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Readers' Awards 2024").performClick()
            vm.awaitState { it.season?.id == "s2024" && !it.isLoading }
            compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Paper Comet"))
            compose.onNodeWithText("Paper Comet").assertIsDisplayed()
        }
    }
}
