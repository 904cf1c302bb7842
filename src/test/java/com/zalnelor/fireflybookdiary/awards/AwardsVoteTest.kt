package com.zalnelor.fireflybookdiary.awards

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
    /** WorkManager's test driver stands in for the startup provider; this install registered for the awards before. */
    @get:Rule(order = 0)
    val setUp = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            WorkManagerTestInitHelper.initializeTestWorkManager(app)
            AwardsTokenStore(app).write("install-token-1")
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

    private fun awards(): AwardsViewModel {
        lateinit var vm: AwardsViewModel
        compose.activityRule.scenario.onActivity { vm = ViewModelProvider(it)[AwardsViewModel::class.java] }
        return vm
    }

    private fun AwardsViewModel.awaitState(done: (AwardsUiState) -> Boolean): AwardsUiState {
        val end = System.currentTimeMillis() + 10_000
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
        val loaded = vm.awaitState { !it.isLoading && it.season != null }
        assertEquals(listOf("Moth Lantern", "The Ember Road"), loaded.nomineesByCategory.getValue("fantasy").map { it.title })
        assertEquals(true to true, loaded.eligible to loaded.votingOpen)

        vm.selectNominee("fantasy", "n1")
        vm.submitVote("fantasy")
        val voted = vm.awaitState { it.savedCategoryId == "fantasy" }
        assertEquals(mapOf("fantasy" to "n1"), voted.confirmedVoteIds)
        assertNull(voted.error)
        // The same nominee again is not sent.
        vm.submitVote("fantasy")
        assertNull(vm.uiState.value.submittingCategoryId)
    }
}
