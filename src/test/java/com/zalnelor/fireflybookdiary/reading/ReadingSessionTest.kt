package com.zalnelor.fireflybookdiary.reading

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.firefly.ui.BookFilter
import app.firefly.ui.BookViewModel
import app.firefly.ui.BookViewModelFactory
import app.firefly.ui.ReadingSessionScreen
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.dataStore
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A reading session through its screen and BookViewModel (a timed one from the start is in
 * ReadingFromStartTest): finished at the book's end, the form's page checks, and a voice note
 * recorded there.
 */
@RunWith(RobolectricTestRunner::class)
class ReadingSessionTest : ReadingScreenTest() {

    private fun openSession(bookId: Int) {
        rule.setContent { ReadingSessionScreen(bookId, vm, BookFilter.ALL, false, {}, {}) }
        eventually { runBlocking { dao.getActiveReadingSessionOnce(bookId) != null } }
    }

    /** Stops the timer and enters the end page in the session form. */
    private fun finishAt(page: String) {
        rule.onNodeWithText("\u25a0").tap()
        rule.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))[0].performTextReplacement(page)
        rule.onNodeWithText("OK").tap()
    }

    @Test
    fun finishingAtTheLastPageCompletesTheBook() {
        val bookId = paperBook(currentPage = 280)
        openSession(bookId)
        finishAt("300")
        eventually { runBlocking { dao.getBookByIdOnce(bookId)!!.status == "COMPLETED" } }
        assertTrue(runBlocking { dao.getBookByIdOnce(bookId) }!!.finishDate != null)
    }

    @Test
    fun sessionFormRefusesAPageBeforeTheCurrentOrPastTheEnd() {
        val bookId = paperBook(currentPage = 50, pageCount = 100)
        openSession(bookId)
        finishAt("20")
        rule.onNodeWithText("50", substring = true, useUnmergedTree = true).assertExists()
        rule.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))[0].performTextReplacement("101")
        rule.onNodeWithText("OK").tap()
        rule.onNodeWithText("100", substring = true, useUnmergedTree = true).assertExists()
        // The same page asks first; nothing is saved until it is confirmed.
        rule.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))[0].performTextReplacement("50")
        rule.onNodeWithText("OK").tap()
        rule.waitForIdle()
        assertTrue(runBlocking { dao.getLogsForBookOnce(bookId) }.isEmpty())
    }

    @Test
    fun aVoiceNoteIsRecordedSavedAndDeleted() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val bookId = paperBook()
        openSession(bookId)
        rule.onNodeWithText("\ud83c\udf99\ufe0f").tap()
        rule.onNode(hasText("\u25cf") and hasAnyAncestor(isDialog())).tap()
        rule.onNode(hasText("\u25a0") and hasAnyAncestor(isDialog())).tap()
        eventually { runBlocking { dao.getVoiceNotesOnce(bookId).isNotEmpty() } }
        val note = runBlocking { dao.getVoiceNotesOnce(bookId) }.single()
        val file = File(note.filePath)
        assertTrue(file.path.startsWith(File(context.filesDir, "voice_notes").path))
        file.writeText("audio")
        vm.deleteVoiceNote(note)
        eventually { runBlocking { dao.getVoiceNotesOnce(bookId).isEmpty() } }
        assertFalse(file.exists())
    }
}
