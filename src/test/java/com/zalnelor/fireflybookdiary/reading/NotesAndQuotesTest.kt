package com.zalnelor.fireflybookdiary.reading

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.firefly.ui.BookDiaryComposables
import app.firefly.ui.BookViewModel
import app.firefly.ui.BookViewModelFactory
import app.firefly.ui.CalendarComposables
import app.firefly.ui.NotesScreen
import app.firefly.ui.QuoteAddComposables
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.BookNote
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.dataStore
import com.zalnelor.fireflybookdiary.stubs.PageTextRecognizer
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import java.io.File

/** A book's notes and quotes through their screens and BookViewModel. */
@RunWith(RobolectricTestRunner::class)
class NotesAndQuotesTest : ReadingScreenTest() {

    @Test
    fun aNoteIsAddedAndListed() {
        val bookId = paperBook()
        rule.setContent { CalendarComposables.BookDetailScreen(bookId, vm) {} }
        rule.onNodeWithContentDescription("New note").tap()
        val fields = rule.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))
        fields[0].performTextReplacement("Chapter one")
        // Without a text the note is not saved.
        rule.onNodeWithText("OK").tap()
        fields[1].performTextReplacement("  The river and the willow  ")
        rule.onNodeWithText("OK").tap()
        showsText("The river and the willow")
        val note = runBlocking { dao.getBookNotesOnce(bookId) }.single()
        assertEquals("Chapter one", note.title)
    }

    @Test
    fun twoQuotesAreAddedAndListedAndAnEmptyOneIsRefused() {
        val bookId = paperBook()
        var saved by mutableIntStateOf(0)
        rule.setContent {
            if (saved < 2) {
                key(saved) { QuoteAddComposables.quoteAddScreen(bookId, vm, null, false) { saved++ } }
            } else {
                BookDiaryComposables.renderBookDetail(bookId, vm, {}, { _, _ -> }, {})
            }
        }
        rule.onNodeWithText("Save quote").tap()
        showsText("Enter the text of the quote")
        assertTrue(runBlocking { dao.getQuotesForBookOnce(bookId) }.isEmpty())
        rule.onNode(hasSetTextAction() and hasText("Quote")).performTextReplacement("Learn, my brothers")
        rule.onNode(hasSetTextAction() and hasText("Page")).performTextReplacement("12a")
        rule.onNodeWithText("Save quote").tap()
        rule.onNode(hasSetTextAction() and hasText("Quote")).performTextReplacement("Think and read")
        rule.onNode(hasSetTextAction() and hasText("Page")).performTextReplacement("7")
        rule.onNodeWithText("Save quote").tap()
        for (text in listOf("Learn, my brothers", "Think and read")) {
            eventually { runBlocking { dao.getQuotesForBookOnce(bookId).size == 2 } }
            rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        }
        val pages = runBlocking { dao.getQuotesForBookOnce(bookId) }.associate { it.text to it.page }
        // A page that is not a number is stored as none.
        assertEquals(mapOf("Learn, my brothers" to null, "Think and read" to 7), pages)
    }

    @Test
    fun allNotesAreSearchedByTitleTextOrBook() {
        val kobzar = paperBook()
        val forest = runBlocking { dao.insertBook(Book(title = "Forest Song", author = "Lesya Ukrainka")).toInt() }
        runBlocking {
            dao.insertBookNote(BookNote(bookId = kobzar, title = "Dnipro", text = "The wide river"))
            dao.insertBookNote(BookNote(bookId = forest, title = "Mavka", text = "Spring in the woods"))
        }
        rule.setContent { NotesScreen(vm, {}, {}, {}) }
        showsText("Spring in the woods")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("The wide river"))
        // The book's title finds its notes too.
        rule.onNode(hasSetTextAction()).performTextReplacement("forest")
        eventually { rule.onAllNodesWithText("The wide river").fetchSemanticsNodes().isEmpty() }
        showsText("Spring in the woods")
    }

    @Test
    fun aQuoteIsReadFromAPhotoPickedWhenTheFormOpensToScan() {
        val bookId = paperBook()
        val page = File(context.cacheDir, "page.png")
        page.outputStream().use { android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(-1) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        PageTextRecognizer.print("Learn, my brothers,\nthink and read –\nand learn from others")
        rule.setContent { QuoteAddComposables.quoteAddScreen(bookId, vm, null, true) {} }
        // The form opens the gallery at once; the reader picks the photo of the page.
        val pick = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(rule.activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(page)))
        showsText("Learn, my brothers, think and read — and learn from others")
        rule.onNodeWithText("Save quote").tap()
        eventually { runBlocking { dao.getQuotesForBookOnce(bookId) }.singleOrNull()?.text == "Learn, my brothers, think and read — and learn from others" }
    }
}
