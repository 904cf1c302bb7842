/*
 * Runs the book-finished reward flow end to end against the process-wide Room database.
 * CardRewardEngine builds a payload, CardInventoryRepository stores packs, profile totals and a
 * reward event, and PackEngine.openPack spends one pack to unlock cards. The card definitions come
 * from CardDefinitionsRepository, and its unlock rules for genre, author and counts are checked on
 * their own. The tables are cleared before and after every test because the database outlives each
 * test.
 */
package com.zalnelor.fireflybookdiary.data.cards

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.ReadingLog
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookFinishRewardsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = BookDatabase.getDatabase(context)

    // The database is one per process: each test starts and leaves it empty.
    @Before
    @After
    fun clear() = runBlocking(Dispatchers.IO) { db.clearAllTables() }

    @Test
    fun finishingABookGrantsItsRewardAndAPackOpensIntoCards() = runBlocking {
        val dao = db.bookDao()
        val profileDao = db.playerProfileDao()
        val book = Book(title = "The Forest Song", author = "Lesya Ukrainka", genre = "Fantasy", tags = listOf("classic"), pageCount = 450, status = "COMPLETED", finishDate = 1_700_000_000_000L)
        // The inserted row id is used for both the logs and the payload, so they point at the
        // stored book.
        val id = dao.insertBook(book).toInt()
        val logs = listOf(ReadingLog(bookId = id, pagesRead = 200, durationSeconds = 3600), ReadingLog(bookId = id, pagesRead = 250, durationSeconds = 1800))

        // Three finished books by the same author are what earn the author pack asserted below.
        val payload = CardRewardEngine().buildBookFinishedRewards(context, book.copy(id = id), logs, authorCompletedCount = 3)
        CardInventoryRepository(bookDao = dao, playerProfileDao = profileDao).grantBookFinishedRewards(payload)

        // Standard, genre (fantasy) and author (third book) packs; a long-book dust bonus.
        assertEquals(listOf("standard_pack", "genre_pack_fantasy_scifi", "author_pack"), dao.getAllInventoryPacksOnce().map { it.packType })
        val profile = profileDao.get()!!
        assertEquals(100, profile.xp)
        assertEquals(35, profile.dust)
        assertEquals(3, profile.packs)
        assertEquals(1, profile.totalBooksRead)
        assertEquals(listOf("BOOK_FINISHED"), dao.getAllRewardEventsOnce().map { it.type })
        // The page count and the two logs (200 + 250) both give 450 here.
        assertEquals(450, payload.totalPages)

        val definitions = CardDefinitionsRepository(context).loadCardDefinitions()
        // A seeded Random makes the drawn cards the same on every run.
        val pack = PackEngine.openPack(profileDao, db.unlockedCardDao(), definitions, Random(7))
        assertTrue(pack.isSuccess)
        assertEquals(PackEngine.CARDS_PER_PACK, pack.cards.size)
        // Every drawn card is stored as unlocked, and no other card is.
        assertEquals(pack.cards.map { it.cardId }.toSet(), db.unlockedCardDao().getAllCardIds().toSet())
        // Opening one pack lowers the three granted packs to two.
        assertEquals(2, profileDao.get()!!.packs)
    }

    @Test
    fun noPackLeftOpensNothing() = runBlocking {
        val definitions = CardDefinitionsRepository(context).loadCardDefinitions()
        // An empty database has no packs to spend, so opening fails and unlocks no card.
        val result = PackEngine.openPack(db.playerProfileDao(), db.unlockedCardDao(), definitions)
        assertFalse(result.isSuccess)
        assertEquals(0, db.unlockedCardDao().getCount())
    }

    @Test
    fun unlockRulesFollowGenreAuthorAndCounts() {
        val repo = CardDefinitionsRepository(context)
        assertEquals(setOf("first_book", "fantasy_reader"), repo.getCardsForBookCompleted("Epic Fantasy", 1, emptySet()).map { it.id }.toSet())
        // Ids that are already owned are left out: with first_book owned, only the genre card
        // remains, and a lowercase genre still matches.
        assertEquals(setOf("fantasy_reader"), repo.getCardsForBookCompleted("fantasy", 1, setOf("first_book")).map { it.id }.toSet())
        // The author card needs three completed books by that author: two give nothing, while
        // three give author_loyal.
        assertTrue(repo.getCardsForAuthor("Franko", 2, emptySet()).isEmpty())
        assertEquals(listOf("author_loyal"), repo.getCardsForAuthor("Franko", 3, emptySet()).map { it.id })
        assertEquals("LEGENDARY", repo.getDefinitions().first { it.id == "golden_firefly" }.determineRarity())
    }
}
