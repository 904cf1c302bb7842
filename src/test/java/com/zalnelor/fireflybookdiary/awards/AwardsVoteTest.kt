package com.zalnelor.fireflybookdiary.awards

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zalnelor.fireflybookdiary.data.awards.AwardsRepository
import com.zalnelor.fireflybookdiary.data.awards.AwardsTokenStore
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AwardsVoteTest {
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

    @Test
    fun aSeasonWithTwoNomineesIsLoadedAndAVoteIsRecorded() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // This install registered for the awards before (Play Integrity cannot attest a local run).
        AwardsTokenStore(app).write("install-token-1")
        val repository = AwardsRepository(app)
        val catalog = repository.loadCatalog()!!
        assertEquals("s2026", catalog.season.id)
        assertEquals(listOf("Moth Lantern", "The Ember Road"), catalog.nominees.getValue("fantasy").map { it.title })

        val (me, vote) = repository.vote("s2026", "fantasy", "n1")
        assertTrue(vote.ok)
        assertEquals(listOf("n1"), me.votes.map { it.nomineeId })
        assertEquals(listOf("fantasy" to "n1"), repository.loadMyVotes("s2026")!!.votes.map { it.categoryId to it.nomineeId })
    }
}
