package com.zalnelor.fireflybookdiary.reading

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.firefly.ui.BookViewModel
import app.firefly.ui.BookViewModelFactory
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.dataStore
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Logs entered by hand, through BookViewModel (no screen opens the statistics' day dialog yet). */
@RunWith(RobolectricTestRunner::class)
class ReadingLogsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, BookDatabase::class.java).build()
    private val dao = db.bookDao()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private lateinit var vm: BookViewModel

    @Before
    fun setUp() = runBlocking {
        context.dataStore.edit { it.clear() }
        // The reader server the view model talks to: the local stand-in.
        ReaderServerStandIn.start(null)
        vm = ViewModelProvider(activity, BookViewModelFactory(dao, db.scrapedBookCacheDao(), UserPreferences(context), context))[BookViewModel::class.java]
    }

    @After
    fun close() {
        activity.viewModelStore.clear()
        db.close()
    }

    /** The view model's jobs resume on the main looper. */
    private fun Job.await() {
        while (!isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun book() = runBlocking { dao.insertBook(Book(title = "Kobzar", bookType = "PAPER", pageCount = 300)).toInt() }

    @Test
    fun aMissedLogIsAddedAtNoonThenEditedAndDeleted() {
        val bookId = book()
        vm.addMissedLog(bookId, "2026-03-05", 20, 30).await()
        val log = runBlocking { dao.getLogsForBookOnce(bookId) }.single()
        val day = Calendar.getInstance().apply { timeInMillis = log.date }
        assertEquals(listOf(2026, Calendar.MARCH, 5, 12), listOf(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH], day[Calendar.HOUR_OF_DAY]))
        assertEquals(20 to 1800L, log.pagesRead to log.durationSeconds)
        vm.updateLog(log, 25, 40).await()
        val edited = runBlocking { dao.getLogByIdOnce(log.id) }!!
        assertEquals(25 to 2400L, edited.pagesRead to edited.durationSeconds)
        vm.deleteLog(log).await()
        assertNull(runBlocking { dao.getLogByIdOnce(log.id) })
        // A day that cannot be read adds nothing.
        vm.addMissedLog(bookId, "5 March", 20, 30).await()
        assertTrue(runBlocking { dao.getLogsForBookOnce(bookId) }.isEmpty())
    }
}
