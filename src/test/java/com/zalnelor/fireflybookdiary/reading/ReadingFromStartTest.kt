package com.zalnelor.fireflybookdiary.reading

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import android.graphics.BitmapFactory
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasScrollToNodeAction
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
import com.zalnelor.fireflybookdiary.data.Quote
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Reading from the start: MainActivity opens the book's session from the session notification's
 * intent, and a quote's studio from the More menu.
 */
@RunWith(RobolectricTestRunner::class)
class ReadingFromStartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun until(done: () -> Boolean) {
        repeat(600) {
            rule.waitForIdle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not reached")
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    // A click through the node's action; a tap on a dialog's button misses under Robolectric.
    private fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)

    /** A paper book being read, and MainActivity started on its session. */
    private fun startOnSession(block: (Int) -> Unit) {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        ReaderServerStandIn.start(null)
        val dao = BookDatabase.getDatabase(context).bookDao()
        val bookId = runBlocking {
            UserPreferences(context).setOnboardingCompleted(true)
            UserPreferences(context).saveUser("Reader", 30)
            dao.insertBook(Book(title = "Kobzar", author = "Shevchenko", bookType = "PAPER", pageCount = 300, currentPage = 10, status = "READING")).toInt()
        }
        val intent = Intent(context, MainActivity::class.java)
            .setAction("com.zalnelor.fireflybookdiary.action.OPEN_ACTIVE_SESSION")
            .putExtra("extra_book_id", bookId)
        ActivityScenario.launch<MainActivity>(intent).use {
            until { runBlocking { dao.getActiveReadingSessionOnce(bookId) != null } && shown("\u275a\u275a") }
            block(bookId)
        }
    }

    @Test
    fun timedSessionOnAPaperBookSavesItsPagesAndMovesTheBook() = startOnSession { bookId ->
        val dao = BookDatabase.getDatabase(context).bookDao()
        // A second of reading, then a pause and a resume.
        Thread.sleep(1_100)
        rule.onNodeWithText("\u275a\u275a").tap()
        until { shown("\u25b6") }
        rule.onNodeWithText("\u25b6").tap()
        // Stopping asks for the page reached.
        rule.onNodeWithText("\u25a0").tap()
        rule.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))[0].performTextReplacement("42")
        rule.onNodeWithText("OK").tap()
        until { runBlocking { dao.getBookByIdOnce(bookId)!!.currentPage == 42 } }
        val log = runBlocking { dao.getLogsForBookOnce(bookId) }.single()
        assertEquals(32, log.pagesRead)
        assertTrue(log.durationSeconds >= 1)
        assertEquals("READING", runBlocking { dao.getBookByIdOnce(bookId) }!!.status)
        // The timer is cleared for the next session.
        until { runBlocking { UserPreferences(context).sessionActiveBookId.first() == 0 } }
    }

    /**
     * A quote of the library is shared as an image: More, All quotes, the quote's studio. A Pro
     * template opens the Share Pro offer (nothing is bought); the free card is written as a PNG.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aQuoteIsRenderedToAPngFileFromTheStart() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        ReaderServerStandIn.start(null)
        val dao = BookDatabase.getDatabase(context).bookDao()
        val quoteId = runBlocking {
            UserPreferences(context).setOnboardingCompleted(true)
            UserPreferences(context).saveUser("Reader", 30)
            val bookId = dao.insertBook(Book(title = "Kobzar", author = "Shevchenko", status = "READING")).toInt()
            dao.insertQuote(Quote(bookId = bookId, text = "Learn, my brothers, think and read", page = 12))
            dao.getQuotesForBookOnce(bookId).single().id
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            until { shown("More") }
            rule.onNodeWithText("More").tap()
            until { shown("All quotes") }
            rule.onNodeWithText("All quotes").tap()
            until { shown("With notes") }
            rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Learn, my brothers, think and read"))
            rule.onNodeWithText("Learn, my brothers, think and read").tap()
            // The preview is the rendered card.
            until { rule.onAllNodes(hasContentDescription("Learn, my brothers, think and read")).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Book (Pro)").performScrollTo().tap()
            until { !shown("Square post") }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            until { shown("Square post") }
            rule.onNodeWithText("Square post").performScrollTo().tap()
            until { shadowOf(context as Application).nextStartedActivity?.action == Intent.ACTION_CHOOSER }
        }
        val bytes = File(context.cacheDir, "exports/firefly_quote_$quoteId.png").readBytes()
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(listOf(1080, 1080), listOf(bitmap.width, bitmap.height))
    }

    @Test
    fun aQuoteIsAddedFromTheSession() = startOnSession { bookId ->
        val dao = BookDatabase.getDatabase(context).bookDao()
        rule.onNodeWithText("\u201c").tap()
        until { shown("Save quote") }
        rule.onNode(hasSetTextAction() and hasText("Quote")).performTextReplacement("Learn, my brothers")
        rule.onNodeWithText("Save quote").tap()
        until { runBlocking { dao.getQuotesForBookOnce(bookId) }.map { it.text } == listOf("Learn, my brothers") && !shown("Save quote") }
    }
}
