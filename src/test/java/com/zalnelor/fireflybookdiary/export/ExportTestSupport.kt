/*
 * Builds the app's database and a BookViewModel for export tests that host screens in a bare
 * ComponentActivity. The tables are emptied before the view model exists, so it starts from no
 * rows.
 */
package com.zalnelor.fireflybookdiary.export

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.firefly.ui.BookViewModel
import app.firefly.ui.BookViewModelFactory
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** The app's database (emptied first), a BookViewModel built by its factory, and string lookups. */
internal class ExportTestApp(private val rule: AndroidComposeTestRule<*, ComponentActivity>) {
    val context: android.content.Context = ApplicationProvider.getApplicationContext()
    val db: BookDatabase = BookDatabase.getDatabase(context)
    val dao = db.bookDao()
    val vm: BookViewModel

    init {
        ReaderServerStandIn.start(null)
        clear()
        // Built through BookViewModelFactory and scoped to the rule's activity, so that activity
        // must already be running.
        vm = ViewModelProvider(rule.activity, BookViewModelFactory(dao, db.scrapedBookCacheDao(), UserPreferences(context), context))[BookViewModel::class.java]
    }

    fun clear() = runBlocking(Dispatchers.IO) { db.clearAllTables() }

    fun str(id: Int, vararg args: Any): String = context.getString(id, *args)

    /**
     * Unlike FromStartTest.waitFor, it does not idle the main looper; it only polls the condition
     * for up to 30 s.
     */
    fun waitFor(condition: () -> Boolean) = rule.waitUntil(30_000) { condition() }
}
