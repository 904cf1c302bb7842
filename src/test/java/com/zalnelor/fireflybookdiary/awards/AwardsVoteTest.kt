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
import com.zalnelor.fireflybookdiary.data.awards.AwardsTokenStore
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
                """{"id": "s2026", "title": "Readers' Awards 2026", "year": 2026, "status": "voting",
                   "categories": [{"id": "fantasy", "title": "Fantasy", "sortOrder": 1, "nominees": [
                     {"id": "n1", "title": "The Ember Road", "author": "A. Vale", "sortOrder": 2},
                     {"id": "n2", "title": "Moth Lantern", "author": "R. Quill", "sortOrder": 1}]}]}""",
            )
        }
    }

    /** MainActivity's awards view model, loaded again once this install holds an awards token. */
    private fun awards(): AwardsViewModel {
        lateinit var vm: AwardsViewModel
        compose.activityRule.scenario.onActivity {
            vm = ViewModelProvider(it)[AwardsViewModel::class.java]
            // This install registered for the awards before (Play Integrity cannot attest a local run).
            AwardsTokenStore(vm.getApplication()).write("install-token-1")
        }
        vm.awaitState { !it.isLoading }
        vm.loadAwards()
        return vm
    }

    private fun AwardsViewModel.awaitState(done: (AwardsUiState) -> Boolean): AwardsUiState {
        val end = System.currentTimeMillis() + 30_000
        while (!done(uiState.value)) {
            check(System.currentTimeMillis() < end) { "timed out at ${uiState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return uiState.value
    }

    @Test
    fun aSeasonWithTwoNomineesIsShownAndAVoteIsRecorded() {
        val vm = awards()
        vm.awaitState { !it.isLoading && it.eligible != null }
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
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Your vote is saved"))
        // The same nominee again is not sent: the button waits for another choice.
        compose.onNodeWithText("Change vote").assertIsNotEnabled()
        vm.submitVote("fantasy")
        assertNull(vm.uiState.value.submittingCategoryId)

        // The year's contenders come from the server: none rated or finished yet.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Top 20 contenders"))
        compose.onNodeWithText("Top 20 contenders").performClick()
        vm.awaitState { !it.contenderLoading }
        assertEquals(false to 0, vm.uiState.value.contenderError to vm.uiState.value.contenderTotalEligible)
    }
}
