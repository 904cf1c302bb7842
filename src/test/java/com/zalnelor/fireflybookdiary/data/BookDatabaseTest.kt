/*
 * Exercises the Room database under Robolectric by writing rows through the DAOs and reading them
 * back, both with one-shot suspend queries and with Flows, where first() takes the current
 * emission. Each test instance builds its own in-memory database and closes it afterwards. The
 * book helper inserts a parent row and returns its id, and later inserts use that id as their book
 * reference. One test instead opens the process-wide instance from getDatabase. It checks the
 * stored schema hash and that repeated calls give back the same object.
 */
package com.zalnelor.fireflybookdiary.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zalnelor.fireflybookdiary.data.cards.OwnedCard
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the Android Context that Room needs in order to run on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class BookDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit creates a new test-class instance for each test, so every test starts with a fresh,
     * empty in-memory database.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, BookDatabase::class.java).build()
    private val dao = db.bookDao()

    @After
    fun close() = db.close()

    /**
     * Inserts a book with fixed author and tags and narrows the returned Long row id to the Int
     * that the other DAO calls take as bookId; the defaults let each test vary only title, cover
     * or status.
     */
    private suspend fun book(title: String = "Kobzar", coverUrl: String? = null, status: String = "READING"): Int =
        dao.insertBook(Book(title = title, author = "Shevchenko", coverUrl = coverUrl, status = status, tags = listOf("poetry", "classic"))).toInt()

    @Test
    fun opensThroughGetDatabaseWithTheStoredIdentityHash() = runBlocking {
        val database = BookDatabase.getDatabase(context)
        // Reads Room's own master table directly, so any change to the entities that alters the
        // schema hash fails this test.
        val cursor = database.openHelper.readableDatabase.query("SELECT identity_hash FROM room_master_table")
        cursor.moveToFirst()
        assertEquals("d37bffed13da52c2e3a1563853d2b679", cursor.getString(0))
        cursor.close()
        assertEquals(emptyList<Book>(), database.bookDao().getAllBooksOnce())
        // Reference equality shows that getDatabase returns one cached instance rather than
        // building a second database.
        assertTrue(database === BookDatabase.getDatabase(context))
    }

    @Test
    fun bookIsWrittenUpdatedAndReadBack() = runBlocking {
        val id = book()
        val stored = dao.getBookByIdOnce(id)!!
        // Tags are a list column, so this checks that the list survives Room's conversion into a
        // column value and back in its original order.
        assertEquals(listOf("poetry", "classic"), stored.tags)
        dao.updateBook(stored.copy(currentPage = 42))
        // Reading through observeBook rather than the one-shot query checks that the Flow query
        // sees the update.
        assertEquals(42, dao.observeBook(id).first()!!.currentPage)
        dao.deleteBook(stored)
        assertNull(dao.getBookByIdOnce(id))
    }

    @Test
    fun readingLogIsWrittenAndItsPagesAndDurationUpdatedTogether() = runBlocking {
        val id = book()
        dao.insertLog(ReadingLog(bookId = id, pagesRead = 10, durationSeconds = 600))
        // single() also asserts that the book has exactly one log.
        val log = dao.getLogsForBook(id).first().single()
        dao.updateLogPagesAndDuration(log.id, 12, 700)
        val updated = dao.getLogByIdOnce(log.id)!!
        // The pair checks both columns in one assertion: 10 and 600 became 12 and 700, and
        // durationSeconds is a Long, hence 700L.
        assertEquals(12 to 700L, updated.pagesRead to updated.durationSeconds)
        // The joined query resolves the log's bookId to the book's title.
        assertEquals("Kobzar", dao.getAllLogsWithTitles().first().single().bookTitle)
    }

    @Test
    fun noteQuoteAndVoiceNoteAreWrittenAndReadBack() = runBlocking {
        val id = book()
        dao.insertBookNote(BookNote(bookId = id, title = "Ch. 1", text = "Dawn"))
        val note = dao.getBookNotesOnce(id).single()
        dao.updateBookNote(note.copy(text = "Dusk"))
        assertEquals("Dusk", dao.getBookNotes(id).first().single().text)

        dao.insertQuote(Quote(bookId = id, text = "Borites - poborete", page = 7))
        val quote = dao.getQuotesForBookOnce(id).single()
        // The favourite flag is set by quote id rather than by updating the whole entity, and only
        // flagged quotes, here the one on page 7, are listed.
        dao.setQuoteFavorite(quote.id, true)
        assertEquals(listOf(7), dao.getFavoriteQuotes().first().map { it.page })

        dao.insertVoiceNote(VoiceNote(bookId = id, filePath = "/notes/a.m4a", durationSeconds = 30))
        val voice = dao.getVoiceNotesOnce(id).single()
        assertEquals("/notes/a.m4a", voice.filePath)
        dao.deleteVoiceNote(voice)
        assertTrue(dao.getAllVoiceNotes().first().isEmpty())
    }

    @Test
    fun readingSessionStaysActiveUntilItEnds() = runBlocking {
        val id = book()
        // No endedAt is given, so the session counts as active until it is updated.
        val sessionId = dao.insertReadingSession(ReadingSession(bookId = id, startedAt = 1_000, startPage = 3))
        val active = dao.getActiveReadingSessionOnce(id)!!
        assertEquals(sessionId, active.id)
        // Setting endedAt and the FINISHED status is what drops it from the active query, as the
        // next assertion shows.
        dao.updateReadingSession(active.copy(endedAt = 2_000, status = "FINISHED", durationSeconds = 1))
        assertNull(dao.getActiveReadingSessionOnce(id))
        // The row pairs the book id with its latest end time, 2_000 here.
        assertEquals(listOf(LastSessionRow(id, 2_000)), dao.getLastFinishedSessionPerBookOnce())
    }

    @Test
    fun cardsAreWrittenAndReadBackThroughEachDao() = runBlocking {
        val cards = db.unlockedCardDao()
        cards.insert(UnlockedCard(cardId = "c1", name = "Firefly", type = "BOOK", rarity = "RARE", setId = "s1"))
        // A freshly inserted card is flagged new; markAllSeen clears the flag, so getNewCards
        // returns nothing.
        assertTrue(cards.getById("c1")!!.isNew)
        cards.markAllSeen()
        assertEquals(emptyList<UnlockedCard>(), cards.getNewCards())

        val profiles = db.playerProfileDao()
        // The profile row has to exist before addRewards and consumePack can update it.
        profiles.insertIfAbsent(PlayerProfile())
        profiles.addRewards(xpDelta = 5, dustDelta = 2, packsDelta = 1)
        // One pack was granted, so the first call returns 1 and the second returns 0.
        assertEquals(1, profiles.consumePack())
        assertEquals(0, profiles.consumePack())
        // xp keeps the delta of 5, and consuming packs leaves it unchanged.
        assertEquals(5, profiles.get()!!.xp)

        // Owned cards are written through bookDao, not through the card DAOs.
        dao.insertOwnedCard(OwnedCard(cardId = "c1", sourceType = "PACK"))
        assertEquals("PACK", dao.getOwnedCardByCardId("c1")!!.sourceType)
    }

    @Test
    fun unavailableCoverYearsListOnlyBooksWithoutAnyCover() = runBlocking {
        // A has a remote URL and is left out; B has an empty URL and counts as having no cover,
        // with a null year; C has only a local path and is left out; D has neither and is listed
        // with 1999.
        book(title = "A", coverUrl = "https://covers/a.jpg")
        val blank = book(title = "B", coverUrl = "")
        val withLocal = dao.insertBook(Book(title = "C", author = "x", year = 2001, localCoverPath = "/c.jpg")).toInt()
        val none = dao.insertBook(Book(title = "D", author = "x", year = 1999)).toInt()
        assertEquals(
            listOf(UnavailableCoverYearRow(blank, null), UnavailableCoverYearRow(none, 1999)),
            dao.getUnavailableBookCoverYearsWithCoordinates(),
        )
        assertTrue(withLocal > 0)
    }

    @Test
    fun staleHistoricalMarkersGoWhileCompletedBooksKeepTheirs() = runBlocking {
        val reading = book(title = "R", status = "READING")
        val done = book(title = "D", status = "COMPLETED")
        // Both books get a log whose startProgressValue equals the marker value that the queries
        // below take as an argument.
        dao.insertLogs(listOf(ReadingLog(bookId = reading, startProgressValue = -1.0), ReadingLog(bookId = done, startProgressValue = -1.0)))
        // The completed book already has its marker log, so no book is reported missing.
        assertEquals(emptyList<Book>(), dao.getCompletedBooksMissingHistoricalMarker(-1.0, 10))
        // Removes the marker logs of books that are not completed, so only the completed book's
        // log remains.
        dao.deleteStaleHistoricalCompletionLogs(-1.0)
        assertEquals(listOf(done), dao.getAllLogsOnce().map { it.bookId })
        // Once its marker is deleted, the completed book is reported as missing one.
        dao.deleteHistoricalCompletionLogs(done, -1.0)
        assertEquals(listOf("D"), dao.getCompletedBooksMissingHistoricalMarker(-1.0, 10).map { it.title })
    }

    @Test
    fun aRestoreThatFailsHalfwayLeavesThePreviousLibrary() = runBlocking {
        val id = book(title = "Kept")
        // The quote refers to book 999, which the backup does not contain, so the restore fails
        // after the books have been written.
        val broken = BackupData(books = listOf(Book(id = 7, title = "New", author = "x")), quotes = listOf(Quote(bookId = 999, text = "orphan")))
        assertTrue(runCatching { dao.replaceAllFromBackup(broken) }.isFailure)
        // The old book is still there and "New" is absent, so the failed replace left no partial
        // change behind.
        assertEquals(listOf(id to "Kept"), dao.getAllBooksOnce().map { it.id to it.title })
        // The same backup without the orphan quote restores and replaces the previous library.
        dao.replaceAllFromBackup(BackupData(books = listOf(Book(id = 7, title = "New", author = "x"))))
        assertEquals(listOf("New"), dao.getAllBooksOnce().map { it.title })
    }

    @Test
    fun logsWithTitlesBetweenUseAHalfOpenRangeAndDeletingABookCascades() = runBlocking {
        val id = book()
        dao.insertLogs(listOf(ReadingLog(bookId = id, date = 100), ReadingLog(bookId = id, date = 200)))
        // The range is half-open: the log at 100 is included and the one at 200 is excluded.
        assertEquals(listOf(100L), dao.getLogsWithTitlesBetween(100, 200).first().map { it.log.date })
        dao.deleteBook(dao.getBookByIdOnce(id)!!)
        // Deleting the book also removes its logs.
        assertTrue(dao.getAllLogsOnce().isEmpty())
    }
}
