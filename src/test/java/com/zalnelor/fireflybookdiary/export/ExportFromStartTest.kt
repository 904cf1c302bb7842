/*
 * Drives MainActivity end to end under Robolectric through the export centre, library import,
 * backup and restore. FromStartTest's order-0 rule empties the database and marks onboarding done
 * before the order-1 compose rule launches the activity. As a result, each test starts on the
 * app's first screen with only the rows it inserts itself. Tests reach a screen with openFromMore,
 * answer the system file picker with pickFile, and poll with waitFor, which runs the main looper
 * on every check. Results are read back from the DAO, from files under the exports folder in the
 * cache directory, or from the file the picker was answered with.
 */
package com.zalnelor.fireflybookdiary.export

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportState
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.BookNote
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingRepository
import com.zalnelor.fireflybookdiary.data.pro.FireflyProProducts
import com.zalnelor.fireflybookdiary.data.pro.PlayBillingStandIn
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.util.zip.ZipFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app as it starts: MainActivity over an emptied database, onboarding done, with the helpers
 * the summary, export, import and backup jobs share (the More menu, the system file picker's answer).
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
abstract class FromStartTest {
    protected val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so the database is first opened inside the rule's before(), through clear(), after
     * WorkManager has been set up.
     */
    protected val db by lazy { BookDatabase.getDatabase(context) }
    protected val dao by lazy { db.bookDao() }

    /**
     * JUnit runs the lower order outside the higher one, so this setup completes before the
     * compose rule starts MainActivity. The activity therefore reads an empty database and
     * completed onboarding.
     */
    @get:Rule(order = 0)
    val started = object : ExternalResource() {
        override fun before() {
            ReaderServerStandIn.start(null)
            WorkManagerTestInitHelper.initializeTestWorkManager(context)
            // Emptying the tables keeps rows from an earlier test from changing counts such as the
            // notes summary or the restore total.
            clear()
            runBlocking { UserPreferences(context).setOnboardingCompleted(true) }
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Runs on Dispatchers.IO and blocks until it is done, because Room refuses clearAllTables on
     * the main thread.
     */
    protected fun clear() = runBlocking(Dispatchers.IO) { db.clearAllTables() }
    protected fun str(id: Int, vararg args: Any) = context.getString(id, *args)
    /**
     * hasText matches the whole text by default, not a substring, and any number of matching nodes
     * counts.
     */
    protected fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    /** Waits for [condition], running the main looper meanwhile: view-model work resumes there after DataStore and WorkManager. */
    protected fun waitFor(condition: () -> Boolean) = compose.waitUntil(30_000) {
        // Idling first lets queued main-thread work land before the condition is read; after 30 s
        // without success, waitUntil fails the test.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        condition()
    }
    /**
     * Folder the share actions write into; tests look for files here by name, such as
     * firefly_notes.txt.
     */
    protected fun exports() = File(context.cacheDir, "exports")

    protected fun openFromMore(entry: Int) {
        compose.onNodeWithText(str(R.string.nav_more)).performClick()
        // The entry is found by its string resource, and performScrollTo brings entries below the
        // fold into view before the click.
        compose.onNodeWithText(str(entry)).performScrollTo().performClick()
    }

    /** Answers the system file picker the screen opened with [file], as the user's choice. */
    protected fun pickFile(file: File) {
        compose.waitForIdle()
        val activity = shadowOf(compose.activity)
        // This is the launch the screen has just made, so pickFile must follow the click that
        // opens the picker.
        val request = activity.nextStartedActivityForResult
        // RESULT_OK with the file's Uri as data is what the screen receives as the user's chosen
        // document.
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Lets the screen start its read or write before the caller begins polling.
        compose.waitForIdle()
    }

}

/** Export centre, library import, backup and restore from MainActivity, through the More menu. */
@RunWith(RobolectricTestRunner::class)
class ExportFromStartTest : FromStartTest() {
    @Test
    fun theExportCentreSharesNotesAsTxtOpensTheBookPdfPickerAndRefusesTheCsvWhileUnpaid() {
        runBlocking {
            // One book with one note, so the notes summary is expected with the arguments 1 and 1.
            val id = dao.insertBook(Book(title = "Kobzar", author = "Taras Shevchenko", status = "READING", pageCount = 120)).toInt()
            dao.insertBookNote(BookNote(bookId = id, title = "Dream", text = "The steppe at night."))
        }
        openFromMore(R.string.more_export_share)
        compose.onNodeWithText(str(R.string.export_center_notes_title)).performScrollTo().performClick()
        waitFor { shown(str(R.string.notes_export_summary_count, 1, 1)) }
        compose.onNodeWithText(str(R.string.notes_export_share_txt)).performScrollTo().performClick()
        // The share writes the text file under exports() before handing it on; the file's
        // existence shows the job has finished.
        waitFor { File(exports(), "firefly_notes.txt").exists() }
        val text = File(exports(), "firefly_notes.txt").readText()
        // The book heading joins title and author with an em dash, and the note's title and text
        // follow it.
        assertTrue(text, text.contains("Kobzar — Taras Shevchenko") && text.contains("Dream") && text.contains("The steppe at night."))

        // Goes back from the notes screen to the export centre; the dispatcher has to be called on
        // the UI thread.
        compose.activity.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText(str(R.string.export_center_current_title)).performScrollTo().performClick()
        // The book PDF starts from a picker of the library's books.
        compose.onNodeWithText(str(R.string.export_pdf_book)).performScrollTo().performClick()
        waitFor { shown("Kobzar") }
        compose.onNodeWithText(str(R.string.action_cancel)).performClick()
        // Unpaid, the library CSV opens the Pro showcase instead of writing a file.
        compose.onNodeWithText(str(R.string.export_library_csv_share_pro_locked)).performScrollTo().performClick()
        // The locked entry leaving the screen shows the Pro showcase took over; no .csv file may
        // then exist anywhere under exports().
        waitFor { !shown(str(R.string.export_library_csv_share_pro_locked)) }
        assertTrue(exports().walk().none { it.extension == "csv" })
    }

    @Test
    fun notesSavedWhereNoFileCanBeOpenedAreReportedAndTheSaveCanBeTakenAgain() {
        runBlocking {
            val id = dao.insertBook(Book(title = "Kobzar", author = "Taras Shevchenko", status = "READING", pageCount = 120)).toInt()
            dao.insertBookNote(BookNote(bookId = id, title = "Dream", text = "The steppe at night."))
        }
        openFromMore(R.string.more_export_share)
        compose.onNodeWithText(str(R.string.export_center_notes_title)).performScrollTo().performClick()
        waitFor { shown(str(R.string.notes_export_summary_count, 1, 1)) }
        // The picker answers with a file in a folder that does not exist, so no stream opens.
        compose.onNodeWithText(str(R.string.notes_export_save_txt)).performScrollTo().performClick()
        // Because the folder is missing, opening the output fails, which drives the screen down
        // its error path.
        pickFile(File(context.filesDir, "missing/firefly_notes.txt"))
        waitFor { shown(str(R.string.export_error_generic)) }
        // The preparing text must be gone along with the error shown, so the busy state has been
        // reset.
        assertFalse(shown(str(R.string.notes_export_preparing)))
        // No longer busy, a second save opens the picker again.
        compose.onNodeWithText(str(R.string.notes_export_save_txt)).performScrollTo().performClick()
        compose.waitForIdle()
        // A new launch for result proves the save button works again; ACTION_CREATE_DOCUMENT is
        // the system picker for creating a file.
        val again = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, again?.intent?.action)
    }

    @Test
    fun aCsvOfThreeBooksImportsAndAMalformedFileIsReported() {
        openFromMore(R.string.import_library_title)
        // Three bytes with no header row, which the importer reports as an error state instead of
        // importing.
        val broken = File(context.filesDir, "broken.csv").apply { writeBytes(byteArrayOf(0, 1, 2)) }
        compose.onNodeWithText(str(R.string.import_library_pick_file)).performClick()
        pickFile(broken)
        // Polls the view model's import state itself, not only the screen, so the error code can
        // be compared exactly below.
        waitFor { compose.activity.importState() is LibraryImportState.Error }
        // The code is shown as its message.
        assertEquals("unrecognized_columns", (compose.activity.importState() as LibraryImportState.Error).message)
        compose.onNodeWithText(str(R.string.import_library_error_unrecognized)).assertExists()

        val csv = File(context.filesDir, "library.csv").apply {
            // Three data rows under a header the importer recognizes, so the import is complete
            // when the DAO holds exactly three books.
            writeText("Title,Author,Number of Pages,Exclusive Shelf\nKobzar,Taras Shevchenko,320,read\nTigrolovy,Ivan Bahrianyi,288,currently-reading\nMarusia,Vasyl Shkliar,400,to-read\n")
        }
        compose.onNodeWithText(str(R.string.import_library_pick_file)).performClick()
        pickFile(csv)
        // Matching on text and click action together picks the apply button rather than any other
        // node with the same text.
        waitFor { compose.onAllNodes(hasText(str(R.string.import_library_apply)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(str(R.string.import_library_apply)) and hasClickAction()).performClick()
        waitFor { runBlocking { dao.getAllBooksOnce() }.size == 3 }
        // Titles are sorted, so the order in which rows were inserted does not matter.
        assertEquals(listOf("Kobzar", "Marusia", "Tigrolovy"), runBlocking { dao.getAllBooksOnce() }.map { it.title }.sorted())
    }

    @Test
    fun aBackupWrittenToAFileAndRestoredIntoAClearedAppBringsTheBooksBack() {
        runBlocking {
            // Kobzar gets one reading log of 40 pages, so the restore must bring back logs tied to
            // their book as well as the books.
            val id = dao.insertBook(Book(title = "Kobzar", author = "Taras Shevchenko", status = "COMPLETED")).toInt()
            dao.insertBook(Book(title = "Marusia", author = "Vasyl Shkliar"))
            dao.insertLog(ReadingLog(bookId = id, pagesRead = 40, durationSeconds = 1_800))
        }
        openFromMore(R.string.settings_backup)
        val file = File(context.filesDir, "firefly_backup.zip")
        compose.onNode(hasText(str(R.string.settings_backup)) and hasClickAction()).performClick()
        pickFile(file)
        // Polls until the picked file has content, a sign the backup has written to it.
        waitFor { file.length() > 0 }
        // Empties every table, so only the backup file can bring the rows back.
        clear()
        compose.onNode(hasText(str(R.string.backup_restore)) and hasClickAction()).performClick()
        pickFile(file)
        // The restore preview shows a count of two books before anything is written.
        waitFor { shown(str(R.string.backup_restore_books_count, 2)) }
        // The dialog's confirm button is the last "Restore" on screen (the screen has one too).
        compose.onAllNodes(hasText(str(R.string.backup_restore)) and hasClickAction()).let { it[it.fetchSemanticsNodes().size - 1].performClick() }
        waitFor { runBlocking { dao.getAllBooksOnce() }.size == 2 }
        val books = runBlocking { dao.getAllBooksOnce() }.sortedBy { it.title }
        assertEquals(listOf("Kobzar", "Marusia"), books.map { it.title })
        // The log is found through the restored Kobzar's id, which sorting by title puts at index
        // 0.
        assertEquals(listOf(40), runBlocking { dao.getLogsForBookOnce(books[0].id) }.map { it.pagesRead })
    }

    @Test
    fun aBackupWrittenToAFileHoldsTheBookCovers() {
        // The cover lives under filesDir and is linked from the book only by its path.
        val cover = File(context.filesDir, "covers/kobzar.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        runBlocking { dao.insertBook(Book(title = "Kobzar", author = "Taras Shevchenko", localCoverPath = cover.path)) }
        openFromMore(R.string.settings_backup)
        val file = File(context.filesDir, "firefly_backup.zip")
        compose.onNode(hasText(str(R.string.settings_backup)) and hasClickAction()).performClick()
        pickFile(file)
        fun json() = ZipFile(file).use { it.getInputStream(it.getEntry("backup.json")).readBytes().decodeToString() }
        // While writing is under way, the zip may be unreadable or lack backup.json; runCatching
        // turns those failures into another poll.
        waitFor { runCatching { json() }.isSuccess }
        // The cover's bytes are embedded, base64 encoded.
        assertTrue(json().contains("\"AQID\""))
    }

    /**
     * Reads BookViewModel from the activity's own ViewModelStore, so the test sees the same import
     * state the screen shows.
     */
    private fun MainActivity.importState() =
        androidx.lifecycle.ViewModelProvider(this)[app.firefly.ui.BookViewModel::class.java].importState.value
}
