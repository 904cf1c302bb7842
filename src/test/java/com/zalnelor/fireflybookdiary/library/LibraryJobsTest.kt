/*
 * Tests library screens composed directly into a ComponentActivity, with a BookViewModel built by
 * hand over a fresh in-memory Room database and the app's UserPreferences. The @Before step seeds
 * three books with the statuses READING, COMPLETED and PLANNING, plus one shelf named Favourites.
 * It then runs the main looper until the view model has loaded the profile name and the book list.
 * Each test drives one job: search and filter, the add form, a scanned ISBN, the detail screen,
 * shelf operations called on the view model, or the form validator. Each checks its result in the
 * DAO or in view-model state.
 */
package com.zalnelor.fireflybookdiary.library

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.firefly.ui.BookDetailComposables
import app.firefly.ui.BookViewModel
import app.firefly.ui.LibraryScreen
import app.firefly.ui.validatedFormBook
import com.zalnelor.fireflybookdiary.R
import appcontext.AppContextViewModel
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDao
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.EventQueueRepository
import com.zalnelor.fireflybookdiary.data.ReaderServerRepository
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.network.RetrofitClient
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each library job on its screen, against the app's database, preferences and view model. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1100dp") // each screen whole on the display
class LibraryJobsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var vm: BookViewModel
    private lateinit var dao: BookDao

    @Before
    fun library() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        ReaderServerStandIn.start(File(javaClass.getResource("/library/catalog.json")!!.toURI()))
        val prefs = UserPreferences(ctx)
        // In memory, so every test begins with only the three books inserted below.
        val db = Room.inMemoryDatabaseBuilder(ctx, BookDatabase::class.java).build()
        dao = db.bookDao()
        runBlocking {
            prefs.saveUser("Reader", 30)
            prefs.saveManualShelvesJson("""[{"id":"s1","name":"Favourites"}]""")
            dao.insertBook(Book(title = "Forest Song", author = "Lesya Ukrainka", status = "READING", pageCount = 120, currentPage = 30))
            // Stone Garden sits on the Favourites shelf, which lets the shelf test follow a rename
            // and a deletion through the book's collections.
            dao.insertBook(Book(title = "Stone Garden", author = "Ivan Franko", status = "COMPLETED", pageCount = 200, collections = listOf("Favourites")))
            dao.insertBook(Book(title = "River Tales", author = "Marko Vovchok", status = "PLANNING"))
        }
        // Built directly, not through the factory, with a plain SavedStateHandle and a
        // ReaderServerRepository over RetrofitClient.readerApi.
        vm = BookViewModel(
            dao, db.scrapedBookCacheDao(), prefs, SavedStateHandle(),
            ReaderServerRepository(RetrofitClient.readerApi), EventQueueRepository(ctx), ctx
        )
        // The view model's flows run on the main looper, which is run here until they have loaded.
        repeat(500) {
            // Loaded once the name from saveUser and all three rows are visible; the loop allows
            // up to 500 rounds of idling and 10 ms sleeps.
            if (vm.profileName.value.isNotBlank() && vm.books.value.size == 3) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Sorted titles straight from the DAO, so the asserts do not depend on insertion order.
     */
    private fun titles() = runBlocking { dao.getAllBooksOnce().map { it.title }.sorted() }

    /** Lets the screen, the database and the stand-in server work until [done] holds (at most 10 s). */
    private fun until(done: () -> Boolean) {
        // Idles compose, checks the condition, then sleeps 50 ms; after 600 rounds it throws
        // AssertionError.
        repeat(600) {
            rule.waitForIdle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not reached")
    }

    private fun waitForText(text: String) = until { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * scannedIsbn is handed to LibraryScreen, and the other callbacks do nothing.
     */
    private fun showLibrary(scannedIsbn: String? = null) = rule.setContent {
        LibraryScreen(vm, AppContextViewModel(ApplicationProvider.getApplicationContext()), {}, {}, {}, {}, null, scannedIsbn)
    }

    @Test
    fun libraryIsSearchedAndFilteredByStatus() {
        showLibrary()
        waitForText("River Tales")
        // The first text field takes the query; lower-case "stone" still finds Stone Garden and
        // hides Forest Song.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("stone")
        until { rule.onAllNodesWithText("Forest Song").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Stone Garden").assertExists()
        rule.onAllNodes(hasSetTextAction())[0].performTextClearance()
        rule.onNodeWithContentDescription("Filters").performClick()
        // Filters on status: only Forest Song is READING, so the other two books vanish.
        rule.onNodeWithText("Reading").performClick()
        until { rule.onAllNodesWithText("River Tales").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Forest Song").assertExists()
        rule.onAllNodesWithText("Stone Garden").assertCountEquals(0)
    }

    @Test
    fun formRefusesABookWithoutTitleAndSavesOneWithIt() {
        showLibrary()
        rule.onNodeWithContentDescription("Add a book").performClick()
        rule.onNode(hasSetTextAction() and hasText("Author")).performTextInput("Taras Shevchenko")
        // The title is missing, so the save is refused: the form stays open and the DAO still
        // holds 3 books.
        rule.onNodeWithText("Save book").performScrollTo().performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Save book").assertExists()
        assertEquals(3, titles().size)
        // The empty title field is found by its label.
        rule.onNode(hasSetTextAction() and hasText("Title")).performScrollTo().performTextInput("Kobzar")
        rule.onNodeWithText("Save book").performScrollTo().performClick()
        until { "Kobzar" in titles() }
        // No editable field shows Kobzar any more, so the form has closed.
        until { rule.onAllNodes(hasSetTextAction() and hasText("Kobzar")).fetchSemanticsNodes().isEmpty() }
        waitForText("Kobzar") // in the list, the form closed
        assertEquals(listOf("Forest Song", "Kobzar", "River Tales", "Stone Garden"), titles())
    }

    @Test
    fun scannedIsbnIsLookedUpAndTheFoundBookSaved() {
        // The ISBN arrives as a screen argument, so the lookup starts without any click.
        showLibrary(scannedIsbn = "9780306406157")
        until { rule.onAllNodes(hasSetTextAction() and hasText("Lesya Ukrainka")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Save book").performScrollTo().performClick()
        until { runBlocking { dao.getAllBooksOnce().any { it.isbn == "9780306406157" } } }
        // Forest Song appears twice because the looked-up book has the same title as a seeded one
        // and is saved as a new row.
        assertEquals(listOf("Forest Song", "Forest Song", "River Tales", "Stone Garden"), titles())
    }

    @Test
    fun bookIsShownEditedAndDeleted() {
        val id = runBlocking { dao.getAllBooksOnce().first { it.title == "Stone Garden" }.id }
        val closed = mutableStateOf(false)
        // Compose state read by BookDetailContent, so the callback setting it to true recomposes
        // the same screen in edit mode.
        val editing = mutableStateOf(false) // Edit opens book_edit, the same screen in edit mode
        rule.setContent { BookDetailComposables.BookDetailContent(id, vm, { closed.value = true }, { editing.value = true }, {}, editing.value, {}, {}, {}) }
        waitForText("Ivan Franko")
        rule.onNodeWithText("200 pages").assertExists()
        rule.onNodeWithText("Edit").performClick()
        rule.onNode(hasSetTextAction() and hasText("Stone Garden")).performTextClearance()
        rule.onNodeWithText("Save").performClick()
        // Save is still present after the click, so the form stayed open.
        rule.onNodeWithText("Save").assertExists() // a blank title is refused here too
        rule.onNode(hasSetTextAction() and hasText("Title")).performTextInput("Zakhar Berkut")
        rule.onNodeWithText("Save").performClick()
        waitForText("Zakhar Berkut")
        rule.onNodeWithText("Delete book").performClick()
        rule.onNodeWithText("Delete").performClick()
        // closed becomes true through the close callback after deletion, and the DAO then holds
        // two rows.
        until { closed.value && titles().size == 2 }
        assertEquals(listOf("Forest Song", "River Tales"), titles())
    }

    private fun book(title: String) = runBlocking { dao.getAllBooksOnce().first { it.title == title } }

    @Test
    fun shelvesAreRenamedReorderedAndDeletedWithTheirBooks() {
        // Refused as a duplicate of Favourites despite the leading space and lower case, so only
        // two shelves are listed below.
        vm.createShelf(" favourites", null, null) // the name is taken, whatever its case
        vm.createShelf("Classics", "Old books", "ic_firefly_shelf_fantasy")
        until { vm.manualShelves.value.map { it.name } == listOf("Favourites", "Classics") }
        // Index 0 is Favourites; the rename also rewrites the collections of its books, so Stone
        // Garden ends up on Bedtime.
        vm.updateShelf(vm.manualShelves.value[0], "Bedtime", null, null)
        until { book("Stone Garden").collections == listOf("Bedtime") }
        // Keys are "manual:" plus the lower-case name; moving index 0 to index 1 swaps the two
        // shelves.
        vm.moveShelf(listOf("manual:bedtime", "manual:classics"), 0, 1)
        until { vm.shelfOrder.value == listOf("manual:classics", "manual:bedtime") }
        val classics = vm.manualShelves.value.first { it.name == "Classics" }
        vm.addBookToShelf(classics, book("Forest Song"))
        vm.addBookToShelf(classics, book("River Tales"))
        until { book("River Tales").collections == listOf("Classics") }
        val ids = listOf(book("Forest Song").id, book("River Tales").id)
        // Moving the first of two books to index 1 reverses the pair.
        vm.moveBookInShelf("manual:classics", ids, 0, 1)
        until { vm.manualBookOrder.value["manual:classics"] == ids.reversed() }
        vm.deleteShelf(vm.manualShelves.value.first { it.name == "Bedtime" })
        // Deleting Bedtime also removes it from Stone Garden's collections.
        until { vm.manualShelves.value.map { it.name } == listOf("Classics") && book("Stone Garden").collections.isEmpty() }
    }

    @Test
    fun formChecksPagesInTheOrderOfTheSaveAction() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // Wraps validatedFormBook so that only title, page count, start page and status vary; the
        // other arguments stay fixed, including "a, b" and "9".
        fun form(title: String, pages: String, page: String, status: String?) =
            validatedFormBook(ctx, vm, null, title, "", "", pages, page, "", "", status, "a, b", "", "", "", "9", null, null, null, null)
        // A blank title returns null without setting formError.
        assertNull(form(" ", "", "", null))
        assertNull(vm.formError.value)
        // READING with no start page fails the minimum check.
        assertNull(form("Kobzar", "100", "", "READING"))
        assertEquals(ctx.getString(R.string.bdx_book_detail_error_start_page_min), vm.formError.value)
        // A start page of 150 exceeds the 100 pages, so the maximum check fails and names 100.
        assertNull(form("Kobzar", "100", "150", "PLANNING"))
        assertEquals(ctx.getString(R.string.abfc_error_start_page_max, 100), vm.formError.value)
        // COMPLETED sets currentPage to the page count, 100, in place of the start page of 20; "9"
        // becomes the rating, and "a, b" gives two tags.
        val done = form("Kobzar", "100", "20", "COMPLETED")!!
        assertEquals(listOf(100, 9, 2), listOf(done.currentPage, done.rating, done.tags.size))
        assertNull(vm.formError.value)
        // PAUSED with no pages entered is returned with the status LIBRARY.
        assertEquals("LIBRARY", form("Kobzar", "", "", "PAUSED")!!.status)
    }
}
