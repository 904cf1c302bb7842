/*
 * Checks what the reading-session widget shows after WidgetUpdateWorker runs. The first test
 * follows the full path. Placing a widget through the shadow AppWidgetManager makes the provider
 * enqueue the unique refresh work, and the test driver then releases that work's delay. The second
 * test runs the worker directly. Both read the views Robolectric keeps for the widget id. With no
 * session, the empty layout shows the book in progress; with a running session, the active block
 * shows the book with a pause action.
 */
package com.zalnelor.fireflybookdiary.worker

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.session.ReadingSessionWidgetProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetUpdateTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun widgetShowsTheCurrentBookAfterTheWorkerRuns() = runBlocking {
        val dao = startBackgroundTest(context).bookDao()
        val bookId = dao.insertBook(Book(title = "Dune", status = "READING", pageCount = 400)).toInt()
        // A log dated now for the book in progress.
        dao.insertLog(ReadingLog(bookId = bookId, date = System.currentTimeMillis(), pagesRead = 20))

        // Placing the widget asks the provider for a refresh, which is WidgetUpdateWorker's work.
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val widgetId = widgets.createWidget(ReadingSessionWidgetProvider::class.java, R.layout.widget_reading_session)
        // single() expects exactly one refresh to be queued for the one placed widget.
        val refresh = WorkManager.getInstance(context).getWorkInfosForUniqueWork("reading_session_widget_refresh").get().single()
        // The refresh waits behind an initial delay; this releases it at once.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setInitialDelayMet(refresh.id)

        waitUntil("the widget update") {
            // Waiting for SUCCEEDED ensures the views are read only after the worker has updated
            // them.
            WorkManager.getInstance(context).getWorkInfoById(refresh.id).get()!!.state == WorkInfo.State.SUCCEEDED
        }
        val view = widgets.getViewFor(widgetId)!!
        assertEquals("Dune", view.findViewById<TextView>(R.id.widget_empty_title)!!.text.toString())
        // No session is running, so the active block is hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.widget_active_wrap)!!.visibility)
        assertEquals("Continue reading", view.findViewById<TextView>(R.id.widget_empty_subtitle)!!.text.toString())
    }

    @Test
    fun runningSessionShowsItsBookWithThePauseAction() = runBlocking {
        val dao = startBackgroundTest(context).bookDao()
        val bookId = dao.insertBook(Book(title = "Dune", status = "READING", pageCount = 400)).toInt()
        // Starts a session that began 125 seconds ago and is not paused.
        UserPreferences(context).startSessionIfNeeded(bookId, System.currentTimeMillis() - 125_000L)
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val widgetId = widgets.createWidget(ReadingSessionWidgetProvider::class.java, R.layout.widget_reading_session)

        // Run directly, so no WorkManager queue is needed here.
        TestListenableWorkerBuilder<WidgetUpdateWorker>(context).build().doWork()

        val view = widgets.getViewFor(widgetId)!!
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.widget_active_wrap)!!.visibility)
        assertEquals("Dune", view.findViewById<TextView>(R.id.widget_title)!!.text.toString())
        // The session is not paused, so the primary action offers Pause.
        assertEquals("Pause", view.findViewById<TextView>(R.id.widget_primary_action)!!.text.toString())
    }
}
