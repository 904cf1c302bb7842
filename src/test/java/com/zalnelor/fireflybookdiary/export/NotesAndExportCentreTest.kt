package com.zalnelor.fireflybookdiary.export

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.export.NotesExportScreen
import app.navigation2.ExportRoute
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookNote
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotesAndExportCentreTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val unpaid = ShareExportEntitlementState(hasFireflyPro = false, hasCalendarPro = false, hasStandaloneSharePro = false)

    @Test
    fun notesAreSharedAsTxtFreeWhileThePdfWaitsForPro() {
        val app = ExportTestApp(compose)
        runBlocking {
            val id = app.dao.insertBook(Book(title = "Kobzar", author = "Taras Shevchenko")).toInt()
            app.dao.insertBookNote(BookNote(bookId = id, title = "Dream", text = "The steppe at night."))
        }
        var proOpened = 0
        compose.setContent { NotesExportScreen(app.vm, unpaid, onBack = {}, onManageNotes = {}, onOpenPro = { proOpened++ }) }
        app.waitFor { compose.onAllNodesWithTextCount(app.str(R.string.notes_export_summary_count, 1, 1)) > 0 }
        val exports = File(app.context.cacheDir, "exports")
        compose.onNodeWithText(app.str(R.string.notes_export_share_pdf)).performScrollTo().performClick()
        assertEquals(1, proOpened)
        assertFalse(File(exports, "firefly_notes.pdf").exists())
        compose.onNodeWithText(app.str(R.string.notes_export_share_txt)).performScrollTo().performClick()
        app.waitFor { File(exports, "firefly_notes.txt").exists() }
        val text = File(exports, "firefly_notes.txt").readText()
        assertTrue(text, text.contains("Kobzar — Taras Shevchenko") && text.contains("Dream") && text.contains("The steppe at night."))
    }

    @Test
    fun theExportCentreWritesABookPdfAndRefusesTheCsvWhileUnpaid() {
        val app = ExportTestApp(compose)
        runBlocking { app.dao.insertBook(Book(title = "Kobzar", author = "Taras Shevchenko", status = "READING", pageCount = 120)) }
        var route = ""
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "export") {
                composable("export") { ExportRoute(app.vm, nav) }
                composable("pro_showcase_share") { route = "pro_showcase_share" }
            }
        }
        compose.onNodeWithText(app.str(R.string.export_center_current_title)).performScrollTo().performClick()
        // The book PDF starts from the picker of the library's books.
        compose.onNodeWithText(app.str(R.string.export_pdf_book)).performScrollTo().performClick()
        app.waitFor { compose.onAllNodesWithTextCount("Kobzar") > 0 }
        compose.onNodeWithText(app.str(R.string.action_cancel)).performClick()
        compose.onNodeWithText(app.str(R.string.export_library_csv_share_pro_locked)).performScrollTo().performClick()
        app.waitFor { route == "pro_showcase_share" }
        val exports = File(app.context.cacheDir, "exports")
        assertTrue(exports.walk().none { it.extension == "csv" })
    }
}
