package com.zalnelor.fireflybookdiary.awards

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.firefly.ui.BookCommunityPublishState
import app.firefly.ui.BookViewModel
import app.firefly.ui.BookViewModelFactory
import app.firefly.ui.DeleteReviewCoroutine
import app.firefly.ui.SubmitReviewCoroutine
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommunityReviewsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { ReaderServerStandIn.start(null) }
    }

    private lateinit var db: BookDatabase
    private lateinit var vm: BookViewModel

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        db = Room.inMemoryDatabaseBuilder(context, BookDatabase::class.java).build()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        vm = ViewModelProvider(activity, BookViewModelFactory(db.bookDao(), db.scrapedBookCacheDao(), UserPreferences(context), context))[BookViewModel::class.java]
    }

    @After
    fun tearDown() = db.close()

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun aReviewPostedOnABookIsListedAndThenDeleted() = runBlocking {
        SubmitReviewCoroutine(vm, "", "978-0-00-000001-1", "  A quiet, lovely book.  ", 4, 7, BookCommunityPublishState())
        awaitUntil { vm.impressionStates.value[7]?.reviews?.isNotEmpty() == true }
        val mine = vm.impressionStates.value.getValue(7).reviews.single()
        assertEquals("A quiet, lovely book." to 4, mine.text to mine.rating)
        assertTrue(mine.isMine && vm.publishStates.value.getValue(7).isPublished)

        DeleteReviewCoroutine(vm, "", "9780000000011", 7, vm.publishStates.value.getValue(7)).invoke(this)
        assertFalse(vm.publishStates.value.getValue(7).isPublished)
        assertTrue(vm.impressionStates.value.getValue(7).reviews.isEmpty())
    }

    @Test
    fun aFailedPostKeepsTheStateAndRecordsTheError() = runBlocking {
        // A book with neither a work id nor an ISBN cannot be posted.
        val before = BookCommunityPublishState(publishedReviewId = "r1")
        SubmitReviewCoroutine(vm, "", "", "text", 0, 8, before)
        assertEquals(before.copy(errorMessage = "publish_failed"), vm.publishStates.value.getValue(8))
    }
}
