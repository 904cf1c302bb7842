package com.zalnelor.fireflybookdiary.export

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.export.ExportCenterContent
import app.export.NotesExportScreen
import app.export.UiState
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
    fun theLibraryCsvIsRefusedWhileUnpaid() {
        var csv = 0
        var pro = 0
        val state = UiState(false, null, null, 0L, null, false, emptyList())
        compose.setContent {
            Column { ExportCenterContent(state, unpaid, onExportFilteredCsv = { csv++ }, onOpenPro = { pro++ }, onShareReading = {}, onShareBookPdf = {}) }
        }
        val locked = compose.activity.getString(R.string.export_library_csv_share_pro_locked)
        compose.onNodeWithText(locked).performClick()
        assertEquals(0 to 1, csv to pro)
    }
}
