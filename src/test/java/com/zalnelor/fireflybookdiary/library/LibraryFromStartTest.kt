/*
 * Runs library jobs through a real MainActivity launched with ActivityScenario. The jobs covered
 * are opening a book and the screens it links to, editing and deleting it, scanning an ISBN, and
 * creating, renaming, opening and reordering shelves. Each test sets up WorkManager, the reader
 * server with catalog.json, and its preferences and rows before the launch, because
 * createEmptyComposeRule starts no activity of its own. Outcomes are awaited with until, which
 * alternates compose idling with 50 ms pauses. They are checked on screen, in the DAO, or in the
 * shelf JSON read from UserPreferences.
 */
package com.zalnelor.fireflybookdiary.library

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import com.zalnelor.fireflybookdiary.stubs.ScannerCamera
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The library's book jobs from the start: MainActivity, the dashboard's book card, the library routes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1100dp")
class LibraryFromStartTest {
    /**
     * An empty rule only finds the activity the test launches, so all setup runs before anything
     * is on screen.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun until(done: () -> Boolean) {
        // 600 rounds with a 50 ms pause each gives about 30 s of sleeping, plus idle waits, before
        // the AssertionError.
        repeat(600) {
            rule.waitForIdle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not reached")
    }

    /**
     * Exact-text match across all nodes, so a title shown twice still counts as shown.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun bookIsOpenedWithItsShelfEditedAndDeletedFromTheStart() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx)
        ReaderServerStandIn.start(File(javaClass.getResource("/library/catalog.json")!!.toURI()))
        val dao = BookDatabase.getDatabase(ctx).bookDao()
        runBlocking {
            UserPreferences(ctx).setOnboardingCompleted(true)
            UserPreferences(ctx).saveUser("Reader", 30)
            // A single manual shelf named Favourites, matching the name in the book's collections
            // below.
            UserPreferences(ctx).saveManualShelvesJson("""[{"id":"s1","name":"Favourites"}]""")
            // A page count of 120 produces the "120 pages" text, which marks the detail screen in
            // every wait below.
            dao.insertBook(Book(title = "Forest Song", author = "Lesya Ukrainka", status = "READING", pageCount = 120, currentPage = 30, collections = listOf("Favourites")))
        }
        // use closes the scenario at the end, even when an assertion fails.
        ActivityScenario.launch(MainActivity::class.java).use {
            until { shown("Forest Song") }
            // The book card comes first; the smart sections name the book again below it.
            rule.onAllNodesWithText("Forest Song").onFirst().performClick()
            until { shown("120 pages") }
            rule.onNodeWithText("Favourites").performClick() // the book's shelf opens on the shelves screen
            // The detail text must disappear while both names stay, which shows a different screen
            // now holds the shelf and its book.
            until { !shown("120 pages") && shown("Favourites") && shown("Forest Song") } // the shelf with its book
            // Presses back on the activity, then waits for the detail screen, so the next click
            // lands there.
            val back = { it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }; until { shown("120 pages") } }
            back()
            rule.onNodeWithText("All quotes").performClick() // the book's quotes, with their add button
            until { rule.onAllNodesWithContentDescription("New quote").fetchSemanticsNodes().isNotEmpty() }
            back()
            rule.onNodeWithText("All notes").performClick()
            until { shown("Notes") }
            back()
            rule.onNodeWithText("Start reading").performClick() // the reading screen opens its session
            // The session is looked up in the DAO for the only book; single() fails if more than
            // one book exists.
            until { runBlocking { dao.getActiveReadingSessionOnce(dao.getAllBooksOnce().single().id) } != null }
            back()
            rule.onNodeWithText("Edit").performClick()
            // The title field is found by its current text and cleared; once empty, it is found
            // again by its label.
            rule.onNode(hasSetTextAction() and hasText("Forest Song")).performTextClearance()
            rule.onNode(hasSetTextAction() and hasText("Title")).performTextInput("Forest Song, a drama")
            rule.onNodeWithText("Save").performClick()
            // single() again, so the edit must update the one row rather than add another.
            until { runBlocking { dao.getAllBooksOnce().single().title } == "Forest Song, a drama" }
            rule.onNodeWithText("Delete book").performClick()
            rule.onNodeWithText("Delete").performClick()
            // Deletion is checked in both places: no rows remain and the detail screen is gone.
            until { runBlocking { dao.getAllBooksOnce() }.isEmpty() && !shown("Delete book") }
        }
    }

    @Test
    fun bookIsScannedLookedUpAndAddedInTheLibraryFromTheStart() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx)
        ReaderServerStandIn.start(File(javaClass.getResource("/library/catalog.json")!!.toURI()))
        // Granted before launch, since the scan path uses the camera.
        shadowOf(ctx as Application).grantPermissions(Manifest.permission.CAMERA)
        val dao = BookDatabase.getDatabase(ctx).bookDao()
        runBlocking {
            UserPreferences(ctx).setOnboardingCompleted(true)
            UserPreferences(ctx).saveUser("Reader", 30)
            // A book already in the library, so the expected list after the scan holds two titles.
            dao.insertBook(Book(title = "Stone Garden", author = "Ivan Franko", status = "COMPLETED", pageCount = 200))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            until { shown("Library") }
            rule.onNodeWithText("Library").performClick()
            until { shown("Stone Garden") }
            rule.onNodeWithContentDescription("Add a book").performClick()
            rule.onNodeWithText("Scan ISBN").performClick()
            // The lookup of this ISBN in the catalog fills the form, and its author field then
            // holds Lesya Ukrainka.
            ScannerCamera.show(barcodePicture("9780306406157"))
            until { rule.onAllNodes(hasSetTextAction() and hasText("Lesya Ukrainka")).fetchSemanticsNodes().isNotEmpty() }
            ScannerCamera.show(null)
            rule.onNodeWithText("Save book").performScrollTo().performClick()
            // Both titles in the DAO plus Forest Song on screen show the save wrote the looked-up
            // book and returned to the library.
            until { runBlocking { dao.getAllBooksOnce().map { it.title }.sorted() } == listOf("Forest Song", "Stone Garden") && shown("Forest Song") }
        }
    }
    /** More, Collections: a shelf without a name cannot be saved; one is created, then renamed from its header. */
    @Test
    fun shelfIsCreatedAndRenamedFromTheStartAndANamelessOneRefused() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx)
        ReaderServerStandIn.start(File(javaClass.getResource("/library/catalog.json")!!.toURI()))
        runBlocking {
            UserPreferences(ctx).setOnboardingCompleted(true)
            UserPreferences(ctx).saveUser("Reader", 30)
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            until { shown("More") }
            rule.onNodeWithText("More").performClick()
            until { shown("Collections") }
            rule.onNodeWithText("Collections").performScrollTo().performClick()
            until { shown("Create shelf") }
            rule.onNodeWithText("Create shelf").performClick()
            // OK stays disabled while the name field is empty.
            rule.onNodeWithText("OK").assertIsNotEnabled()
            rule.onNode(hasSetTextAction() and hasText("Name")).performTextInput("Classics")
            rule.onNodeWithText("OK").performClick()
            // The dialog has closed (no OK on screen) and the new shelf is listed.
            until { shown("Classics") && !shown("OK") }
            rule.onNodeWithText("Classics").performScrollTo().performClick()
            // The shelf's header: close, search, add books, edit, delete.
            until { shown("The shelf is empty") }
            // The first "Classics" node is taken as the header title, and index 3 of its siblings'
            // clickable nodes is the fourth in the order listed above.
            rule.onAllNodesWithText("Classics")[0].onParent().onChildren().filter(hasClickAction())[3].performClick()
            rule.onNode(hasSetTextAction() and hasText("Classics")).performTextReplacement("Bedtime")
            rule.onNodeWithText("OK").performClick()
            // The stored JSON must hold the new name in quotes and no trace of the old one, so the
            // rename replaced the shelf rather than adding one.
            until { !shown("OK") && runBlocking { UserPreferences(ctx).manualShelvesJson.first() }.let { "\"Bedtime\"" in it && "Classics" !in it } }
        }
    }

    /** More, Collections: a shelf named like a smart collection lists its own books. */
    @Test
    fun shelfNamedLikeASmartCollectionListsItsOwnBooks() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx)
        ReaderServerStandIn.start(File(javaClass.getResource("/library/catalog.json")!!.toURI()))
        runBlocking {
            UserPreferences(ctx).setOnboardingCompleted(true)
            UserPreferences(ctx).saveUser("Reader", 30)
            UserPreferences(ctx).saveManualShelvesJson("""[{"id":"s1","name":"Paused"}]""")
            // The book's collections hold the manual shelf's name, Paused.
            BookDatabase.getDatabase(ctx).bookDao().insertBook(Book(title = "Stone Garden", status = "COMPLETED", collections = listOf("Paused")))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            until { shown("More") }
            rule.onNodeWithText("More").performClick()
            until { shown("Collections") }
            rule.onNodeWithText("Collections").performScrollTo().performClick()
            until { shown("Create shelf") }
            // onFirst, because the name can appear more than once on the Collections screen.
            rule.onAllNodesWithText("Paused").onFirst().performScrollTo().performClick()
            // Create shelf disappearing means the shelf screen opened, and it lists Stone Garden,
            // the shelf's own book.
            until { !shown("Create shelf") && shown("Stone Garden") }
        }
    }

    /** More, Collections: a Firefly shelf is dragged sideways by its handle onto its neighbour. */
    @Test
    fun fireflyShelfIsReorderedByDraggingItSideways() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx)
        ReaderServerStandIn.start(File(javaClass.getResource("/library/catalog.json")!!.toURI()))
        runBlocking {
            UserPreferences(ctx).setOnboardingCompleted(true)
            UserPreferences(ctx).saveUser("Reader", 30)
            // Seeded order: Firefly picks first, then reading.
            UserPreferences(ctx).saveShelfFolderOrderJson("""["firefly:firefly","firefly:reading"]""")
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            until { shown("More") }
            rule.onNodeWithText("More").performClick()
            until { shown("Collections") }
            rule.onNodeWithText("Collections").performScrollTo().performClick()
            until { shown("Firefly picks") }
            // Each tile and its drag handle stand in one box.
            val picks = rule.onNode(hasClickAction() and hasText("Firefly picks")).onParent()
            val from = picks.fetchSemanticsNode().boundsInRoot.center
            val to = rule.onNode(hasClickAction() and hasText("Now reading")).onParent().fetchSemanticsNode().boundsInRoot.center
            // Child 1 of the box is the handle; the swipe moves it by the distance between the two
            // tiles' centres over 1 000 ms.
            picks.onChildren()[1].performTouchInput { swipe(center, center + (to - from), 1_000) }
            // startsWith, because the stored order may list further shelves after the swapped
            // pair.
            until { runBlocking { UserPreferences(ctx).shelfFolderOrderJson.first() }.startsWith("""["firefly:reading","firefly:firefly"""") }
        }
    }
}
