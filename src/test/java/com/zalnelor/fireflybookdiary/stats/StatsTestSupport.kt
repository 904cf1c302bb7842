package com.zalnelor.fireflybookdiary.stats

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.stats.ui.StatisticsViewModel
import bookdao.BookDaoViewModel
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.ReadingSession
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.dataStore
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Two books read over two months: in the last 30 days 50 pages in 40 minutes (two sessions, moods
 * calm and happy), and 45 days ago 70 pages in 60 minutes (calm). Dune is a paper science-fiction
 * book in English of the "Dune Saga" series, Emma a Ukrainian e-book romance; Solaris is planned.
 */
class StatsTestSupport(
    val context: Context = ApplicationProvider.getApplicationContext(),
    val db: BookDatabase = Room.inMemoryDatabaseBuilder(context, BookDatabase::class.java).build(),
) {
    val prefs: UserPreferences
    private var dune = 0
    private var emma = 0

    init {
        runBlocking { context.dataStore.edit { it.clear() } }
        prefs = UserPreferences(context)
        runBlocking {
            val dao = db.bookDao()
            dune = dao.insertBook(
                Book(title = "Dune", author = "Frank Herbert", status = "READING", pageCount = 400, genre = "Science fiction", bookType = "PAPER", languageCode = "en", series = "Dune Saga", seriesNumber = 1)
            ).toInt()
            emma = dao.insertBook(
                Book(title = "Emma", author = "Jane Austen", status = "READING", pageCount = 300, genre = "Romance", bookType = "EBOOK", languageCode = "uk")
            ).toInt()
            dao.insertBook(Book(title = "Solaris", author = "Stanisław Lem", status = "PLANNING", pageCount = 200))
            dao.insertLog(ReadingLog(bookId = dune, date = at(0, 0) + 60_000, pagesRead = 30, durationSeconds = 1800, sessionMood = "calm"))
            dao.insertLog(ReadingLog(bookId = emma, date = at(3, 20), pagesRead = 20, durationSeconds = 600, sessionMood = "happy"))
            dao.insertLog(ReadingLog(bookId = dune, date = at(45, 9), pagesRead = 70, durationSeconds = 3600, sessionMood = "calm"))
        }
    }

    /** The reading timer's records of the two sessions of the last 30 days (the heat map counts these). */
    fun recordTimerSessions() = runBlocking {
        val dao = db.bookDao()
        dao.insertReadingSession(ReadingSession(bookId = dune, startedAt = at(0, 0) + 60_000, endedAt = at(0, 0) + 1_860_000, durationSeconds = 1800, status = "FINISHED"))
        dao.insertReadingSession(ReadingSession(bookId = emma, startedAt = at(3, 20), endedAt = at(3, 20) + 600_000, durationSeconds = 600, status = "FINISHED"))
    }

    /** The statistics view model as the app builds it: over BookDaoViewModel's logs and books. */
    fun statisticsViewModel(): StatisticsViewModel {
        val source = BookDaoViewModel(db.bookDao(), context as Application)
        return StatisticsViewModel(db.bookDao(), source.logsFlow, source.booksFlow, prefs, context)
    }

    fun close() = db.close()

    /** The app's own database is shared by the process, so it is left empty for the next test. */
    fun clear() = runBlocking(Dispatchers.IO) { db.clearAllTables() }

    companion object {
        fun at(daysAgo: Long, hour: Int): Long =
            LocalDate.now().minusDays(daysAgo).atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

        /** Runs the main looper until [done] holds; Room and DataStore answer on their own threads. */
        fun awaitUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 30_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
    }
}
