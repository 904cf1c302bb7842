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

/** The set-up both reading screen tests share: an activity, an in-memory database and its BookViewModel. */
abstract class ReadingScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    protected val context: Context = ApplicationProvider.getApplicationContext()
    protected val db = Room.inMemoryDatabaseBuilder(context, BookDatabase::class.java).build()
    protected val dao = db.bookDao()
    protected lateinit var vm: BookViewModel

    @Before
    fun setUp() = runBlocking {
        context.dataStore.edit { it.clear() }
        // The reader server the view model talks to: the local stand-in.
        ReaderServerStandIn.start(null)
        vm = ViewModelProvider(rule.activity, BookViewModelFactory(dao, db.scrapedBookCacheDao(), UserPreferences(context), context))[BookViewModel::class.java]
    }

    // The in-memory database is left to go with the test: the screen's flows may still read it while
    // the activity winds down, and a closed database fails the next test.
    @After
    fun close() = rule.activity.viewModelStore.clear()

    /** The view model's work runs on other threads and comes back through the main looper. */
    protected fun eventually(condition: () -> Boolean) {
        repeat(600) {
            rule.waitForIdle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not met")
    }

    protected fun showsText(text: String) = eventually { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    // A click through the node's action; a tap on a dialog's button misses under Robolectric.
    protected fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)

    protected fun paperBook(currentPage: Int = 10, pageCount: Int = 300) = runBlocking {
        dao.insertBook(Book(title = "Kobzar", author = "Shevchenko", bookType = "PAPER", pageCount = pageCount, currentPage = currentPage, status = "READING")).toInt()
    }
}
