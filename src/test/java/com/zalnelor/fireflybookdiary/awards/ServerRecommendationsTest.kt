package com.zalnelor.fireflybookdiary.awards

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.work.testing.WorkManagerTestInitHelper
import com.zalnelor.fireflybookdiary.MainActivity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.firefly.ui.BookViewModel
import app.firefly.ui.BookViewModelFactory
import app.firefly.ui.loadServerRecommendations
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.ServerRecommendationStatus
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.dataStore
import androidx.datastore.preferences.core.edit
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServerRecommendationsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var db: BookDatabase
    private lateinit var vm: BookViewModel

    /**
     * With a JSON string, the catalog is written to a temp file that is removed on exit and handed
     * to the server. With null, the server starts without a catalog.
     */
    private fun catalog(json: String?) =
        ReaderServerStandIn.start(json?.let { File.createTempFile("catalog", ".json").apply { writeText(it); deleteOnExit() } })

    @Before
    fun setUp() {
        // Each test starts from a server with no catalog.
        catalog(null)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // No recommendations saved by an earlier test.
        runBlocking { context.dataStore.edit { it.clear() } }
        // The in-memory database keeps this test's books apart from the app's stored database and
        // is dropped when closed in tearDown.
        db = Room.inMemoryDatabaseBuilder(context, BookDatabase::class.java).build()
        // A bare ComponentActivity acts only as the ViewModelStoreOwner for the view model below.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The factory receives the in-memory DAOs, so the view model reads the book inserted below
        // rather than the app's data.
        vm = ViewModelProvider(activity, BookViewModelFactory(db.bookDao(), db.scrapedBookCacheDao(), UserPreferences(context), context))[BookViewModel::class.java]
        runBlocking {
            // The library's only book is a completed Fantasy title by Mira Dale with rating 5. The
            // catalogs below match it by ISBN and author.
            db.bookDao().insertBook(Book(title = "The Glass Orchard", author = "Mira Dale", genre = "Fantasy", status = "COMPLETED", isbn = "9780000000101", rating = 5))
        }
    }

    @After
    fun tearDown() = db.close()

    private fun loaded(): app.firefly.ui.ServerRecommendationsUiState {
        // The load returns its Job. Work resumed on the main thread only runs when the looper is
        // idled, so the loop idles it until the job completes or 30 s pass.
        val job = vm.loadServerRecommendations()
        val end = System.currentTimeMillis() + 30_000
        while (!job.isCompleted) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return vm.serverRecommendationsState.value
    }

    @Test
    fun theServerRecommendsBooksByTheReadersAuthorAndTheLastLoadIsKeptForLater() {
        // Nothing to recommend and nothing saved yet.
        assertEquals(ServerRecommendationStatus.EMPTY, loaded().status)

        // Of three catalog entries, the two by Mira Dale are expected back and the Cooking title
        // by another author is not.
        catalog(
            """[{"isbn": "9780000000101", "title": "The Glass Orchard", "author": "Mira Dale", "genres": ["Fantasy"]},
                {"isbn": "9780000000102", "title": "Night Orchard", "author": "Mira Dale", "genres": ["Fantasy"]},
                {"isbn": "9780000000103", "title": "Bread at Home", "author": "Tom Baker", "genres": ["Cooking"]}]""",
        )
        val fresh = loaded()
        assertEquals(ServerRecommendationStatus.READY, fresh.status)
        // Compared as a set, so the order the items come back in is not checked.
        assertEquals(setOf("Night Orchard", "The Glass Orchard"), fresh.items.map { it.title }.toSet())
        // A book the library already holds is linked to it rather than offered as new.
        assertEquals(listOf(null, 1), fresh.items.sortedBy { it.title }.map { it.localBookId })

        // When the server has nothing, the saved load is shown.
        catalog(null)
        // The server has restarted with no catalog. The result is CACHED and carries the titles of
        // the previous load in the same order.
        val cached = loaded()
        assertEquals(ServerRecommendationStatus.CACHED, cached.status)
        assertEquals(fresh.items.map { it.title }, cached.items.map { it.title })
    }

    @Test
    fun aRecommendationOnTheDashboardIsAddedToTheLibrary() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // MainActivity needs WorkManager set up, and this test has no rule that does it.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // This test goes through MainActivity, so it writes to the app's own database and not to
        // the in-memory one from setUp.
        val dao = BookDatabase.getDatabase(context).bookDao()
        runBlocking {
            // With onboarding done, the activity opens on the dashboard and not on onboarding.
            UserPreferences(context).setOnboardingCompleted(true)
            dao.insertBook(Book(title = "The Glass Orchard", author = "Mira Dale", genre = "Fantasy", status = "COMPLETED", isbn = "9780000000101", rating = 5))
        }
        catalog(
            """[{"isbn": "9780000000101", "title": "The Glass Orchard", "author": "Mira Dale", "genres": ["Fantasy"]},
                {"isbn": "9780000000102", "title": "Night Orchard", "author": "Mira Dale", "genres": ["Fantasy", "Mystery"]}]""",
        )
        ActivityScenario.launch(MainActivity::class.java).use {
            // The load comes back through the main looper.
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText("Night Orchard").fetchSemanticsNodes().isNotEmpty() }
            // The card may sit outside the visible part of the dashboard, so it is scrolled into
            // view before the click.
            compose.onNodeWithText("Night Orchard").performScrollTo().performClick()
            compose.onNodeWithText("Add to plans").performClick()
            // The insert happens off the test thread, so the wait keeps idling the looper and
            // re-reading the DAO until the title appears.
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { dao.getAllBooksOnce() }.any { it.title == "Night Orchard" } }
        }
        val added = runBlocking { dao.getAllBooksOnce() }.single { it.title == "Night Orchard" }
        // The added book is planned, takes the catalog's first genre "Fantasy" as its genre, and
        // keeps the catalog ISBN.
        assertEquals(listOf("PLANNING", "Fantasy", "9780000000102"), listOf(added.status, added.genre, added.isbn))
        // The genre left over after the first, "Mystery", becomes the book's only tag.
        assertEquals(listOf("Mystery"), added.tags)
    }
}
