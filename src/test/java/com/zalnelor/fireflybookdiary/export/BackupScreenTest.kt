package com.zalnelor.fireflybookdiary.export

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.firefly.ui.StorageLocation
import app.firefly.ui.handleBackupUri
import app.firefly.ui.writeBackupToUri
import app.navigation2.BackupRoute
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ReadingLog
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackupScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private lateinit var app: ExportTestApp

    @Before
    fun setUp() {
        app = ExportTestApp(compose)
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "backup") { composable("backup") { BackupRoute(app.vm, nav) } }
        }
    }

    @Test
    fun aBackupFileRestoredIntoAClearedAppBringsTheBooksBack() {
        runBlocking {
            val id = app.dao.insertBook(Book(title = "Kobzar", author = "Taras Shevchenko", status = "COMPLETED")).toInt()
            app.dao.insertBook(Book(title = "Marusia", author = "Vasyl Shkliar"))
            app.dao.insertLog(ReadingLog(bookId = id, pagesRead = 40, durationSeconds = 1_800))
        }
        // The file the user chose for the backup, then for the restore (the two pickers' results).
        val uri = Uri.fromFile(File(app.context.filesDir, "firefly_backup.zip"))
        val written = app.vm.writeBackupToUri(app.context, uri)
        app.waitFor { written.isCompleted }
        app.clear()
        compose.runOnUiThread { app.vm.handleBackupUri(app.context, uri, StorageLocation.LOCAL) }
        app.waitFor { app.vm.restorePreview.value != null }
        compose.onNodeWithText(app.str(R.string.backup_restore_books_count, 2)).assertExists()
        compose.onAllNodes(androidx.compose.ui.test.hasText(app.str(R.string.backup_restore))).let { nodes ->
            // The dialog's confirm button is the last "Restore" on screen (the screen has one too).
            nodes[nodes.fetchSemanticsNodes().size - 1].performClick()
        }
        app.waitFor { runBlocking { app.dao.getAllBooksOnce() }.size == 2 }
        val books = runBlocking { app.dao.getAllBooksOnce() }.sortedBy { it.title }
        assertEquals(listOf("Kobzar", "Marusia"), books.map { it.title })
        assertEquals(listOf(40), runBlocking { app.dao.getLogsForBookOnce(books[0].id) }.map { it.pagesRead })
    }

    @Test
    fun aBackupWhosePayloadDoesNotMatchItsChecksumIsRefused() {
        val file = File(app.context.filesDir, "tampered.json")
        file.writeText("""{"meta":{"schemaVersion":2,"createdAtMillis":1,"appVersionCode":0,"payloadSha256":"00"},"payload":{"books":[]}}""")
        compose.runOnUiThread { app.vm.handleBackupUri(app.context, Uri.fromFile(file), StorageLocation.LOCAL) }
        app.waitFor { app.vm.restoreError.value != null }
        assertEquals(app.str(R.string.backup_error_checksum), app.vm.restoreError.value)
        compose.onNodeWithText(app.str(R.string.backup_error_checksum)).assertExists()
    }
}
