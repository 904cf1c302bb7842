package com.zalnelor.fireflybookdiary.cards

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.cards.PackScreens
import app.cards.celebrationAccent
import app.firefly.ui.cardFilters
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile
import com.zalnelor.fireflybookdiary.data.dataStore
import com.zalnelor.fireflybookdiary.network.RetrofitClient
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Cards, packs and rewards as the app starts them: from MainActivity, its finish intent or its More menu. */
@RunWith(RobolectricTestRunner::class)
class CardsRewardsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The app's own database, the same one MainActivity opens, so rows stored here show in the
     * app.
     */
    private val db = BookDatabase.getDatabase(context)

    @Before
    fun startedApp() = runBlocking {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        ReaderServerStandIn.start(null)
        context.dataStore.edit { it.clear() }
        UserPreferences(context).setOnboardingCompleted(true)
        withContext(Dispatchers.IO) { db.clearAllTables() }
    }

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(30_000) {
        // Idling on every poll lets work posted to the main thread run while the condition is
        // checked again.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun shows(text: String) = waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    // A click through the node's action; a tap on a dialog's button misses under Robolectric.
    private fun tap(text: String, inDialog: Boolean = false) = compose.onNode(
        hasClickAction() and (hasText(text) or hasAnyDescendant(hasText(text))) and (if (inDialog) hasAnyAncestor(isDialog()) else hasClickAction()),
    ).performSemanticsAction(SemanticsActions.OnClick)

    /** MainActivity opened at one entry of its More menu (the bottom bar's last tab). */
    private fun open(entry: String) = ActivityScenario.launch(MainActivity::class.java).also {
        // Waits until the bottom bar is composed before clicking its More tab.
        waitFor { compose.onAllNodes(hasContentDescription("More")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasClickAction() and hasContentDescription("More")).performSemanticsAction(SemanticsActions.OnClick)
        shows(entry)
        // The menu entry is scrolled into view first, since the list may not show it yet.
        compose.onNode(hasClickAction() and (hasText(entry) or hasAnyDescendant(hasText(entry)))).performScrollTo()
        tap(entry)
    }

    /** The book finished from its session's finish intent (the form ended on its last page), up to the celebration. */
    private fun finishBook(isbn: String? = null, rating: Int = 0, celebrated: (bookId: Int) -> Unit) {
        // A 120-page book at page 100. Finishing at 120 completes it, and the status starts as
        // READING.
        val bookId = runBlocking {
            db.bookDao().insertBook(Book(title = "Kobzar", author = "Shevchenko", isbn = isbn, bookType = "PAPER", pageCount = 120, currentPage = 100, status = "READING", rating = rating)).toInt()
        }
        // The finish action and book id extra open the app at this book's finish flow.
        val finish = Intent(context, MainActivity::class.java)
            .setAction("com.zalnelor.fireflybookdiary.action.OPEN_SESSION_FINISH").putExtra("extra_book_id", bookId)
        ActivityScenario.launch<MainActivity>(finish).use {
            // The intent starts a reading session, and the steps below need it in place first.
            waitFor { runBlocking { db.bookDao().getActiveReadingSessionOnce(bookId) } != null }
            tap("\u25a0")
            // The first text field of the dialog gets 120, the book's page count, so the session
            // ends on the last page.
            compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))[0].performTextReplacement("120")
            tap("OK", inDialog = true)
            shows("Book finished!")
            celebrated(bookId)
        }
    }

    @Test
    fun finishingABookShowsTheCelebrationWithItsPack() {
        finishBook {
            // Finishing the book has granted one pack by the time the celebration shows.
            assertEquals(1, runBlocking { db.playerProfileDao().get() }!!.packs)
            tap("Statistics", inDialog = true)
            shows("Standard pack")
            tap("Great!", inDialog = true)
            // Pressing the dialog's button marks the single reward event as presented, and the
            // celebration closes.
            waitFor { runBlocking { db.bookDao().getAllRewardEventsOnce() }.single().presentedAt != null }
            compose.onNodeWithText("Book finished!").assertDoesNotExist()
        }
    }

    @Test
    fun theCelebrationsRatingIsSavedAndSentToTheReaderServer() {
        finishBook(isbn = "9789660000017") { bookId ->
            tap("Rate", inDialog = true)
            shows("Rate the book")
            // Sets the slider to 8 through its semantics action; the book's stored rating is
            // expected to become 8.
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(8f) }
            tap("Save", inDialog = true)
            waitFor { runBlocking { db.bookDao().getBookByIdOnce(bookId) }!!.rating == 8 }
            waitFor { runBlocking(Dispatchers.IO) { RetrofitClient.readerApi.getBookCommunitySummary("9789660000017") }.avgRating == 8.0 }
        }
    }

    @Test
    fun anOpenedPackAddsItsCardsToTheCollection() {
        // A profile with one pack, inserted only if none exists; the tables were cleared, so this
        // one is used.
        runBlocking { db.playerProfileDao().insertIfAbsent(PlayerProfile(packs = 1)) }
        open("Open packs").use {
            shows("Packs: 1")
            tap("Tap to open")
            shows("Go to collection")
            val cards = runBlocking { db.unlockedCardDao().getAll() }
            // Opening the pack unlocks 3 cards and spends the only pack.
            assertEquals(3, cards.size)
            assertEquals(0, runBlocking { db.playerProfileDao().get() }!!.packs)
            tap("Go to collection")
            shows("Collected: 3")
            shows("All (3)")
            shows(cards.first().name)
        }
    }

    @Test
    fun theRewardsScreenListsAFinishedBooksReward() {
        runBlocking {
            val id = db.bookDao().insertBook(Book(title = "Kobzar", author = "Shevchenko", pageCount = 120, status = "COMPLETED")).toInt()
            // One completed book with a 120-page, 3600 s log; the Achievements screen counts it
            // for "Bibliophile: 1 books".
            db.bookDao().insertLog(ReadingLog(bookId = id, pagesRead = 120, durationSeconds = 3_600))
        }
        open("Achievements").use {
            shows("Bibliophile: 1 books")
            assertTrue(compose.onAllNodesWithText("Unlocked").fetchSemanticsNodes().isNotEmpty())
        }
    }

    @Test
    fun rarityAndAccentRulesFollowTheCards() {
        // A card with only the fields the filter and score rules read varying.
        fun card(id: String, rarity: String) = UnlockedCard(cardId = id, name = id, type = "MOMENT", rarity = rarity, setId = "base")
        // An unknown rarity counts as common; only the rarities held are offered, commonest first.
        assertEquals(listOf("ALL", "COMMON", "EPIC"), cardFilters(listOf(card("a", "epic"), card("b", "UNIQUE"))))
        // With no cards there is no "ALL" entry either, just an empty list.
        assertEquals(emptyList<String>(), cardFilters(emptyList()))
        // The scores ignore letter case, and an empty rarity gets the lowest value, 5.
        assertEquals(listOf(40, 20, 10, 5), listOf("legendary", "Epic", "RARE", "").map(PackScreens::rarityScore))
        // Romantic words win over magic ones.
        assertEquals(R.string.book_finished_accent_romantic, celebrationAccent("Love and Dragons", "A. Vale").labelRes)
        assertEquals(R.string.book_finished_accent_magic, celebrationAccent("The Ring", "J. Tolkien").labelRes)
        // A title and author with neither kind of word get the default accent.
        assertEquals(R.string.book_finished_accent_default, celebrationAccent("Kobzar", "Shevchenko").labelRes)
    }

    @Test
    fun theCelebrationsRatingStartsFromTheBooksStoredRating() {
        finishBook(rating = 7) {
            tap("Rate", inDialog = true)
            // The rating dialog opens at the book's stored 7, shown as "7 / 10".
            shows("7 / 10")
        }
    }
}
