/*
 * Round-trips a full backup through the process-wide database. It fills the tables, serialises
 * buildFireflyBackupData to UTF-8 bytes with Gson and empties the tables. It then parses the bytes
 * and restores them with replaceAllFromBackup, followed by restoreFireflyBackupExtras. The
 * restored books and logs must equal, id for id, the rows read before the backup. The non-ASCII
 * quote text and the unlocked card must come back intact.
 */
package com.zalnelor.fireflybookdiary.data.backup

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zalnelor.fireflybookdiary.data.BackupData
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.Quote
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.buildFireflyBackupData
import com.zalnelor.fireflybookdiary.data.restoreFireflyBackupExtras
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    // The database is one per process: it is left empty for the next test.
    @After
    fun clear() = runBlocking(Dispatchers.IO) { BookDatabase.getDatabase(context).clearAllTables() }

    @Test
    fun backupIsWrittenAndRestoredIntoAnEmptyDatabase() = runBlocking {
        val db = BookDatabase.getDatabase(context)
        val dao = db.bookDao()
        // Clearing before inserting keeps rows left by another test out of this backup.
        withContext(Dispatchers.IO) { db.clearAllTables() }
        val bookId = dao.insertBook(Book(title = "Kobzar", author = "Shevchenko", startPage = 1, currentPage = 40, pageCount = 320, status = "READING", bookType = "PAPER")).toInt()
        dao.insertBook(Book(title = "Marusia", author = "Shkliar", startPage = 1, currentPage = 1, status = "PLANNING"))
        dao.insertLogs(listOf(ReadingLog(bookId = bookId, date = 1_700_000_000_000L, pagesRead = 39, durationSeconds = 1800, bookFormat = "PAPER")))
        dao.insertQuote(Quote(bookId = bookId, text = "Борітеся — поборете!"))
        db.unlockedCardDao().insert(UnlockedCard(cardId = "first_book", name = "First Light", type = "MOMENT", rarity = "COMMON", setId = "base"))
        // Captured after insertion with their generated ids, so the equality checks below compare
        // the ids too.
        val books = dao.getAllBooksOnce()
        val logs = dao.getAllLogsOnce()

        val gson = Gson()
        val json = BackupMemoryPolicy.toJsonUtf8Bytes(gson, buildFireflyBackupData(context, dao, UserPreferences(context)), BackupData::class.java)
        withContext(Dispatchers.IO) { db.clearAllTables() }
        assertTrue(dao.getAllBooksOnce().isEmpty())

        // Decoding as UTF-8 matches the encoding used for writing, which keeps the Cyrillic quote
        // intact.
        val restored = gson.fromJson(json.toString(Charsets.UTF_8), BackupData::class.java)
        dao.replaceAllFromBackup(restored)
        // Extras are restored after the tables, with replaceExisting set, and the card check below
        // depends on this step.
        restoreFireflyBackupExtras(context, dao, restored, replaceExisting = true)
        assertEquals(books, dao.getAllBooksOnce())
        assertEquals(logs, dao.getAllLogsOnce())
        assertEquals(listOf("Борітеся — поборете!"), dao.getQuotesForBookOnce(bookId).map { it.text })
        assertEquals(listOf("first_book"), db.unlockedCardDao().getAllCardIds())
    }
}
