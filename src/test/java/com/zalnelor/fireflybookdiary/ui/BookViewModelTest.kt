/*
 * Tests BookViewModel as the factory builds it on an in-memory Room database, and also its
 * companion helpers filterBooks and sortBooks. The activity built with Robolectric gives
 * ViewModelProvider a store owner. Actions such as saveBook return a Job. Each test waits for that
 * Job, then polls the StateFlows while idling the main looper until the change shows. The tests
 * cover saving, filtering, updating and deleting books, and the library filter rules and sort
 * orders. They also cover timer state, the stored dashboard variant, and the reader event that is
 * queued when a book is saved and sent once the app is backgrounded.
 */
package com.zalnelor.fireflybookdiary.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.firefly.ui.BookFilter
import app.firefly.ui.BookViewModel
import app.firefly.ui.BookViewModelFactory
import app.firefly.ui.LanguageFilter
import app.firefly.ui.SortOrder3
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.DashboardTodayVariant
import com.zalnelor.fireflybookdiary.data.EventQueueRepository
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookViewModelTest {
    /**
     * Each test gets a new in-memory database from setUp.
     */
    private lateinit var db: BookDatabase
    private lateinit var vm: BookViewModel

    @Before
    fun setUp() {
        // The reader server the view model posts to: the local stand-in.
        ReaderServerStandIn.start(null)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        db = Room.inMemoryDatabaseBuilder(context, BookDatabase::class.java).build()
        // setup() moves the activity through its lifecycle, so it can own the view model.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val factory = BookViewModelFactory(db.bookDao(), db.scrapedBookCacheDao(), UserPreferences(context), context)
        // The factory passes the DAO, cache DAO, preferences and context into the view model.
        vm = ViewModelProvider(activity, factory)[BookViewModel::class.java]
    }

    @After
    fun tearDown() = db.close()

    /** Runs the main looper until [done] holds; Room and DataStore answer on their own threads. */
    private fun awaitUntil(done: () -> Boolean) {
        // Polls for up to 30 s, idling the main looper and sleeping 5 ms between checks.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Waits for a launched Job by polling isCompleted, with the main looper still running so the
     * coroutine can finish.
     */
    private fun Job.await() = awaitUntil { isCompleted }

    @Test
    fun bookSavedFilteredUpdatedAndDeletedShowsInStateFlows() {
        vm.saveBook(Book(title = "Dune", author = "Frank Herbert", status = "READING", pageCount = 400, currentPage = 120)).await()
        awaitUntil { vm.books.value.size == 1 }
        // The saved copy carries the id Room gave it, which the later update and delete need.
        val saved = vm.books.value.single()
        assertEquals("Dune", saved.title)
        // The one READING book counts once and adds its currentPage of 120.
        awaitUntil { vm.readingCount.value == 1 && vm.readingPages.value == 120 }

        vm.setBookFilter(BookFilter.COMPLETED)
        // The COMPLETED filter hides the READING book, leaving an empty list.
        awaitUntil { vm.books.value.isEmpty() }
        vm.setBookFilter(BookFilter.READING)
        awaitUntil { vm.books.value.size == 1 }

        // copy keeps the id, so the row is replaced rather than added.
        vm.updateBook(saved.copy(title = "Dune Messiah")).await()
        awaitUntil { vm.books.value.singleOrNull()?.title == "Dune Messiah" }

        vm.deleteBook(vm.books.value.single()).await()
        // The delete empties both the unfiltered and the filtered list.
        awaitUntil { vm.allBooks.value.isEmpty() && vm.books.value.isEmpty() }
    }

    @Test
    fun filterRulesKeepUnsetLanguageApartAndMatchShelvesIgnoringCase() {
        val uk = Book(id = 1, title = "A", languageCode = "uk", collections = listOf("Favourites"))
        val en = Book(id = 2, title = "B", languageCode = "en", rating = 4)
        val none = Book(id = 3, title = "C", languageCode = null)
        val all = listOf(uk, en, none)
        // ids runs filterBooks with the ALL status filter and returns the ids of the books kept.
        fun ids(language: LanguageFilter = LanguageFilter.ALL, rating: Int = 0, shelf: String? = null, query: String = "") =
            BookViewModel.filterBooks(all, BookFilter.ALL, language, null, rating, shelf, query).map { it.id }
        // FOREIGN keeps only "en": the "uk" book is excluded, and so is the book with no language.
        assertEquals(listOf(2), ids(LanguageFilter.FOREIGN))
        // Only the book with a null languageCode counts as UNSET.
        assertEquals(listOf(3), ids(LanguageFilter.UNSET))
        // A minimum of 3 keeps only B, which is rated 4.
        assertEquals(listOf(2), ids(rating = 3))
        // The shelf "favourites" matches A's collection "Favourites" even though the case differs.
        assertEquals(listOf(1), ids(shelf = "favourites"))
        // None of the titles contains "favou", so A matches through its collection name.
        assertEquals(listOf(1), ids(query = "favou"))
    }

    @Test
    fun defaultSortPutsReadingFirstThenPlannedThenFinishedAndTitlesWithinAStatus() {
        val books = listOf(
            Book(id = 1, title = "zeta", status = "COMPLETED"),
            Book(id = 2, title = "Beta", status = "READING"),
            Book(id = 3, title = "alpha", status = "READING"),
            Book(id = 4, title = "Gamma", status = "PLANNING"),
        )
        // READING comes before PLANNING, and PLANNING before COMPLETED; within READING, "alpha"
        // comes before "Beta", so titles are compared without regard to case.
        assertEquals(listOf(3, 2, 4, 1), BookViewModel.sortBooks(books, SortOrder3.DEFAULT_STATUS).map { it.id })
        // Sorted by title without regard to case, alpha, Beta, Gamma, zeta gives the same id
        // order.
        assertEquals(listOf(3, 2, 4, 1), BookViewModel.sortBooks(books, SortOrder3.TITLE_ASC).map { it.id })
    }

    @Test
    fun timerStartsPausesResumesAndStopsForOneBook() {
        // Book id 7 is never inserted, yet the timer still takes it.
        vm.startTimer(7).await()
        awaitUntil { vm.timerBookId.value == 7 && vm.timerStartedAt.value > 0L && !vm.timerPaused.value }
        vm.pauseTimer().await()
        awaitUntil { vm.timerPaused.value }
        vm.resumeTimer().await()
        awaitUntil { !vm.timerPaused.value }
        vm.stopSessionTimer().await()
        // Stopping puts the book id and the start time back to zero.
        awaitUntil { vm.timerBookId.value == 0 && vm.timerStartedAt.value == 0L }
    }

    @Test
    fun dashboardVariantChosenThroughTheViewModelIsStoredAndShown() {
        // Both variants are set in turn, so each value shown comes from a write and not from a
        // default.
        for (variant in listOf(DashboardTodayVariant.COMPACT, DashboardTodayVariant.FULL)) {
            vm.setDashboardTodayVariant(variant).await()
            awaitUntil { vm.todayVariant.value == variant }
        }
    }

    @Test
    fun readerEventOfASavedBookIsSentWhenTheAppLeavesTheForeground() {
        // Reads the same pending events the view model writes.
        val queue = EventQueueRepository(ApplicationProvider.getApplicationContext())
        // Saving a book with an ISBN queues one event.
        vm.saveBook(Book(title = "Dune", isbn = "9780000000017")).await()
        assertEquals(1, queue.pendingCount())
        // Backgrounding sends the queued event, which leaves the queue empty.
        vm.onAppBackgrounded().await()
        assertEquals(0, queue.pendingCount())
    }
}
