/*
 * Launches MainActivity under Robolectric with a fresh user and one paper book being read, then
 * works the screens through Compose semantics. Covered are the timed reading session and its
 * end-of-session form, voice notes, quotes typed or read from a photo, book notes, search across
 * all notes, and rendering a quote to a PNG. reader seeds preferences and the database.
 * startOnSession opens the activity on the active session. until polls, because database writes
 * and recomposition finish outside the test thread. Each check reads results straight from the DAO
 * or from the nodes shown.
 */
package com.zalnelor.fireflybookdiary.reading

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.BookNote
import com.zalnelor.fireflybookdiary.data.Quote
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.VoiceNote
import com.zalnelor.fireflybookdiary.stubs.PageTextRecognizer
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Reading from the start: MainActivity opens the book's session from the session notification's
 * intent; the book's notes from the library, all notes and a quote's studio from the More menu.
 */
@RunWith(RobolectricTestRunner::class)
class ReadingFromStartTest {
    /**
     * An empty rule attaches to whatever activity ActivityScenario launches, so each test starts
     * MainActivity itself.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Opened on first access and shared by the seeding code and every DAO check in a test.
     */
    private val dao by lazy { BookDatabase.getDatabase(context).bookDao() }

    /**
     * Polls up to 600 times, idling Compose and then sleeping 50 ms each round (about 30 seconds
     * plus idle time), and throws AssertionError if done never becomes true.
     */
    private fun until(done: () -> Boolean) {
        repeat(600) {
            rule.waitForIdle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not reached")
    }

    /**
     * Counts matches instead of asserting on one node, so it returns false on zero matches and
     * true on several, where onNodeWithText would throw.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    // A click through the node's action; a tap on a dialog's button misses under Robolectric.
    private fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)

    /**
     * Editable fields inside any open dialog, in semantics order; the indices used below depend on
     * the order of the form's fields.
     */
    private fun dialogField(index: Int) = rule.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))[index]

    /** A new user past onboarding, with the paper book Kobzar being read; returns its id. */
    private fun reader(currentPage: Int = 10, pageCount: Int = 300): Int {
        // Test WorkManager must be set up before the app schedules any work, or enqueueing would
        // fail under Robolectric.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        ReaderServerStandIn.start(null)
        return runBlocking {
            // With onboarding marked done and a user saved, MainActivity opens past onboarding;
            // insertBook returns the new row id as a Long, narrowed to Int.
            UserPreferences(context).setOnboardingCompleted(true)
            UserPreferences(context).saveUser("Reader", 30)
            dao.insertBook(Book(title = "Kobzar", author = "Shevchenko", bookType = "PAPER", pageCount = pageCount, currentPage = currentPage, status = "READING")).toInt()
        }
    }

    /** MainActivity started on the book's session, as its notification opens it. */
    private fun startOnSession(currentPage: Int = 10, pageCount: Int = 300, block: (Int, ActivityScenario<MainActivity>) -> Unit) {
        val bookId = reader(currentPage, pageCount)
        // The action and extra_book_id are what MainActivity reads to open this book's active
        // session.
        val intent = Intent(context, MainActivity::class.java)
            .setAction("com.zalnelor.fireflybookdiary.action.OPEN_ACTIVE_SESSION")
            .putExtra("extra_book_id", bookId)
        ActivityScenario.launch<MainActivity>(intent).use {
            // Both the DAO's active session for the book and the label that the pause step taps
            // later must be present before the test body runs.
            until { runBlocking { dao.getActiveReadingSessionOnce(bookId) != null } && shown("\u275a\u275a") }
            block(bookId, it)
        }
    }

    /** Stops the timer and enters the end page in the session form. */
    private fun finishAt(page: String) {
        rule.onNodeWithText("\u25a0").tap()
        dialogField(0).performTextReplacement(page)
        // OK submits the form; callers wait on the DAO or the screen for the result.
        rule.onNodeWithText("OK").tap()
    }

    @Test
    fun timedSessionOnAPaperBookSavesItsPagesMoodAndNoteAndMovesTheBook() = startOnSession { bookId, _ ->
        // A second of reading, then a pause and a resume.
        Thread.sleep(1_100)
        rule.onNodeWithText("\u275a\u275a").tap()
        // The resume label appears only after the pause is applied and recomposed, so the test
        // waits for it before tapping.
        until { shown("\u25b6") }
        rule.onNodeWithText("\u25b6").tap()
        // Stopping asks for the page reached, the mood and the pause reason.
        rule.onNodeWithText("\u25a0").tap()
        // Field 0 is the end page, field 1 takes a second value, fields 2 and 3 are left alone and
        // field 4 is the note, given with surrounding spaces.
        dialogField(0).performTextReplacement("42")
        dialogField(1).performTextReplacement("2")
        rule.onNodeWithText("\ud83d\ude0c Calm").tap()
        dialogField(4).performTextReplacement(" Tea time ")
        rule.onNodeWithText("OK").tap()
        until { runBlocking { dao.getBookByIdOnce(bookId)!!.currentPage == 42 } }
        val log = runBlocking { dao.getLogsForBookOnce(bookId) }.single()
        // Starting at page 10 and ending at 42 gives 32 pages read; the mood is stored without its
        // emoji and the note trimmed.
        assertEquals(listOf<Any?>(32, "Calm", "Tea time"), listOf(log.pagesRead, log.sessionMood, log.sessionNote))
        assertTrue(log.durationSeconds >= 1)
        // Page 42 of 300 leaves the book READING.
        assertEquals("READING", runBlocking { dao.getBookByIdOnce(bookId) }!!.status)
        // The timer is cleared for the next session.
        until { runBlocking { UserPreferences(context).sessionActiveBookId.first() == 0 } }
    }

    @Test
    fun finishingAtTheLastPageCompletesTheBook() = startOnSession(currentPage = 280) { bookId, _ ->
        finishAt("300")
        // Page 300 equals pageCount, so the book becomes COMPLETED and gets a finish date.
        until { runBlocking { dao.getBookByIdOnce(bookId)!!.status == "COMPLETED" } }
        assertTrue(runBlocking { dao.getBookByIdOnce(bookId) }!!.finishDate != null)
    }

    @Test
    fun sessionFormRefusesAPageBeforeTheCurrentOrPastTheEnd() = startOnSession(currentPage = 50, pageCount = 100) { bookId, _ ->
        finishAt("20")
        // Page 20 is before the current page 50, so the form stays open with an error text
        // containing 50; the unmerged tree exposes that text node.
        rule.onNodeWithText("50", substring = true, useUnmergedTree = true).assertExists()
        dialogField(0).performTextReplacement("101")
        rule.onNodeWithText("OK").tap()
        // Page 101 exceeds pageCount 100, so the error names 100 instead.
        rule.onNodeWithText("100", substring = true, useUnmergedTree = true).assertExists()
        // The same page asks first; nothing is saved until it is confirmed.
        dialogField(0).performTextReplacement("50")
        rule.onNodeWithText("OK").tap()
        rule.waitForIdle()
        // Page 50 equals the current page and only raises a confirmation, so no log is written
        // yet.
        assertTrue(runBlocking { dao.getLogsForBookOnce(bookId) }.isEmpty())
    }

    /** Recorded in the session, then deleted from the book's quotes, which list the audio quotes. */
    @Test
    fun aVoiceNoteIsRecordedSavedAndDeleted() = startOnSession { bookId, scenario ->
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The session screen shows a control with the same label as the dialog's stop, so the
        // record and stop taps are restricted to nodes inside the dialog.
        rule.onNodeWithText("\ud83c\udf99\ufe0f").tap()
        rule.onNode(hasText("\u25cf") and hasAnyAncestor(isDialog())).tap()
        rule.onNode(hasText("\u25a0") and hasAnyAncestor(isDialog())).tap()
        until { runBlocking { dao.getVoiceNotesOnce(bookId).isNotEmpty() } }
        val file = File(runBlocking { dao.getVoiceNotesOnce(bookId) }.single().filePath)
        // Recordings are expected under filesDir/voice_notes.
        assertTrue(file.path.startsWith(File(context.filesDir, "voice_notes").path))
        // Writing content ensures the file exists, so the final exists() check shows that deleting
        // the note removed it.
        file.writeText("audio")
        // Back to the dashboard, then the book, its quotes and the audio quote's delete button.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        until { shown("Kobzar") }
        // Several nodes can carry the title, and the first is tapped.
        rule.onAllNodesWithText("Kobzar")[0].tap()
        until { shown("Shevchenko") }
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("All quotes"))
        rule.onNodeWithText("All quotes").tap()
        // Scrolling throws until the quotes list is composed, so it is retried inside until.
        until { runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Audio quotes")) }.isSuccess }
        // The delete button is the third child of the row holding the clickable author text, which
        // ties this step to that row's layout.
        rule.onNode(hasClickAction() and hasText("Shevchenko")).onParent().onChildren()[2].tap()
        until { runBlocking { dao.getVoiceNotesOnce(bookId).isEmpty() } }
        // Deleting the voice note deletes its recording too.
        assertFalse(file.exists())
    }

    /** More, All quotes: the play button of an audio quote plays its recording. */
    @Test
    fun anAudioQuoteIsPlayedFromAllQuotes() {
        val bookId = reader()
        val path = File(context.filesDir, "voice_notes/note.m4a").path
        // The shadow player needs media info registered for the path, here a 60 s duration and no
        // preparation delay; no real file is required.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(60_000, 0))
        var player: ShadowMediaPlayer? = null
        // Captures the shadow of whichever player the screen creates, so its state can be polled.
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        runBlocking { dao.insertVoiceNote(VoiceNote(bookId = bookId, filePath = path, durationSeconds = 60)) }
        ActivityScenario.launch(MainActivity::class.java).use {
            until { shown("More") }
            rule.onNodeWithText("More").tap()
            until { shown("All quotes") }
            rule.onNodeWithText("All quotes").tap()
            until { runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Shevchenko")) }.isSuccess }
            // Child 0 of the same row is the play button.
            rule.onNode(hasClickAction() and hasText("Shevchenko")).onParent().onChildren()[0].tap()
            // Passes once the captured player reports STARTED.
            until { player?.state == ShadowMediaPlayer.State.STARTED }
        }
    }

    /** The session's quote button: an empty quote is refused; the quote joins the session, a page that is not a number and a blank note are stored as none. */
    @Test
    fun aQuoteIsAddedFromTheSession() = startOnSession { bookId, _ ->
        val sessionId = runBlocking { dao.getActiveReadingSessionOnce(bookId) }!!.id
        // Opens the quote dialog from the running session.
        rule.onNodeWithText("\u201c").tap()
        until { shown("Save quote") }
        // Saving with no text shows the prompt and keeps the dialog open.
        rule.onNodeWithText("Save quote").tap()
        until { shown("Enter the text of the quote") }
        // Fields are found by their label text, so this step does not depend on the order of the
        // fields.
        rule.onNode(hasSetTextAction() and hasText("Quote")).performTextReplacement("Learn, my brothers")
        rule.onNode(hasSetTextAction() and hasText("Page")).performTextReplacement("12a")
        rule.onNode(hasSetTextAction() and hasText("Note")).performTextReplacement("   ")
        rule.onNodeWithText("Save quote").tap()
        until { runBlocking { dao.getQuotesForBookOnce(bookId) }.isNotEmpty() && !shown("Save quote") }
        val quote = runBlocking { dao.getQuotesForBookOnce(bookId) }.single()
        // The quote is tied to the active session; "12a" is not a number, so page is null, and the
        // blank note is stored as null.
        assertEquals(listOf<Any?>("Learn, my brothers", sessionId, null, null), listOf(quote.text, quote.sessionId, quote.page, quote.note))
    }

    @Test
    fun aQuoteIsReadFromAPhotoOfThePage() = startOnSession { bookId, scenario ->
        val page = File(context.cacheDir, "page.png")
        // A 40×60 white PNG; its pixels do not matter, because the text checked below comes from
        // PageTextRecognizer.print.
        page.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(-1) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        PageTextRecognizer.print("Learn, my brothers,\nthink and read –\nand learn from others")
        rule.onNodeWithText("\u201c").tap()
        until { shown("Scan") }
        rule.onNodeWithText("Scan").tap()
        rule.onNodeWithText("Choose photo").performScrollTo().tap()
        // The gallery answers with the photo of the page.
        scenario.onActivity { activity ->
            val pick = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(page)))
        }
        // The line breaks in the recognised text are expected as spaces, and its dash as a longer
        // dash.
        until { shown("Learn, my brothers, think and read — and learn from others") }
        rule.onNodeWithText("Save quote").tap()
        until { runBlocking { dao.getQuotesForBookOnce(bookId) }.singleOrNull()?.text == "Learn, my brothers, think and read — and learn from others" }
    }

    /** Library, the book, All notes: a note without text is refused; one is added, edited and deleted. */
    @Test
    fun aNoteIsAddedEditedAndDeletedFromTheBookAndAnEmptyOneIsRefused() {
        val bookId = reader()
        ActivityScenario.launch(MainActivity::class.java).use {
            until { shown("Library") }
            rule.onNodeWithText("Library").tap()
            until { shown("Kobzar") }
            rule.onAllNodesWithText("Kobzar")[0].tap()
            until { shown("Shevchenko") }
            rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("All notes"))
            rule.onNodeWithText("All notes").tap()
            until { shown("No notes yet") }
            rule.onNodeWithContentDescription("New note").tap()
            dialogField(0).performTextReplacement("Chapter one")
            rule.onNodeWithText("OK").tap()
            rule.waitForIdle()
            // A note with a title but no text is refused, and nothing is saved.
            assertTrue(runBlocking { dao.getBookNotesOnce(bookId) }.isEmpty())
            // Field 1 is the text; the exact-match check below expects it shown trimmed.
            dialogField(1).performTextReplacement("  The river and the willow  ")
            rule.onNodeWithText("OK").tap()
            until { shown("The river and the willow") }
            // The title typed before the refusal is kept and saved with the text.
            assertEquals("Chapter one", runBlocking { dao.getBookNotesOnce(bookId) }.single().title)
            // The note's edit button stands beside its delete button.
            rule.onNodeWithContentDescription("Delete").onParent().onChildren()
                .filterToOne(hasClickAction() and !hasContentDescription("Delete")).tap()
            // The edit dialog reuses the same field order as the new-note dialog.
            dialogField(1).performTextReplacement("The wide Dnipro")
            rule.onNodeWithText("OK").tap()
            until { shown("The wide Dnipro") && !shown("The river and the willow") }
            rule.onNodeWithContentDescription("Delete").tap()
            // Deleting the only note brings the empty-state text back.
            until { runBlocking { dao.getBookNotesOnce(bookId) }.isEmpty() && shown("No notes yet") }
        }
    }

    @Test
    fun allNotesAreSearchedByTitleTextOrBook() {
        val kobzar = reader()
        runBlocking {
            // A second book with its own note, so the search can be told apart by book.
            val forest = dao.insertBook(Book(title = "Forest Song", author = "Lesya Ukrainka")).toInt()
            dao.insertBookNote(BookNote(bookId = kobzar, title = "Dnipro", text = "The wide river"))
            dao.insertBookNote(BookNote(bookId = forest, title = "Mavka", text = "Spring in the woods"))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            until { shown("More") }
            rule.onNodeWithText("More").tap()
            until { shown("All notes") }
            rule.onNodeWithText("All notes").performScrollTo().tap()
            until { shown("Spring in the woods") }
            // Confirms that the first book's note is listed before filtering.
            rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("The wide river"))
            // The book's title finds its notes too.
            rule.onNode(hasSetTextAction()).performTextReplacement("forest")
            // "forest" is in neither note's title or text, only in the title Forest Song, so the
            // match goes through the book and ignores case; the first book's note drops out.
            until { !shown("The wide river") && shown("Spring in the woods") }
        }
    }

    /**
     * A quote of the library is shared as an image: More, All quotes, the quote's studio. A Pro
     * template opens the Share Pro offer (nothing is bought); the free card is written as a PNG.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aQuoteIsRenderedToAPngFileFromTheStart() {
        val bookId = reader()
        // The id is read back so that the export's file name can be built.
        val quoteId = runBlocking {
            dao.insertQuote(Quote(bookId = bookId, text = "Learn, my brothers, think and read", page = 12))
            dao.getQuotesForBookOnce(bookId).single().id
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            until { shown("More") }
            rule.onNodeWithText("More").tap()
            until { shown("All quotes") }
            rule.onNodeWithText("All quotes").tap()
            // Waiting for this chip ensures the quotes screen has loaded before scrolling.
            until { shown("With notes") }
            rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Learn, my brothers, think and read"))
            rule.onNodeWithText("Learn, my brothers, think and read").tap()
            // The preview is the rendered card.
            until { rule.onAllNodes(hasContentDescription("Learn, my brothers, think and read")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Book (Pro)").performScrollTo().tap()
            // The Pro template opens the offer, which hides the studio's Square post option; back
            // returns to the studio without buying.
            until { !shown("Square post") }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            until { shown("Square post") }
            rule.onNodeWithText("Square post").performScrollTo().tap()
            // The free template is shared through a chooser intent, which is taken as the sign
            // that the file has been written.
            until { shadowOf(context as Application).nextStartedActivity?.action == Intent.ACTION_CHOOSER }
        }
        // The export is named by the quote's id under cacheDir/exports, and NATIVE graphics mode
        // lets the written PNG decode with real pixels.
        val bytes = File(context.cacheDir, "exports/firefly_quote_$quoteId.png").readBytes()
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // A square post is expected to render at 1080 by 1080 pixels.
        assertEquals(listOf(1080, 1080), listOf(bitmap.width, bitmap.height))
    }
}
