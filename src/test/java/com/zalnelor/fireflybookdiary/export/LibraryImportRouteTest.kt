package com.zalnelor.fireflybookdiary.export

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.firefly.ui.startImportPreview
import app.navigation2.LibraryImportRoute
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportState
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryImportRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private lateinit var app: ExportTestApp

    @Before
    fun setUp() {
        app = ExportTestApp(compose)
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "import_library") { composable("import_library") { LibraryImportRoute(app.vm, nav) } }
        }
    }

    /** The file the picker hands over, as the route's onFileSelected does. */
    private fun pick(name: String, text: String) {
        val file = File(app.context.filesDir, name).apply { writeText(text) }
        compose.runOnUiThread { app.vm.startImportPreview(app.context, Uri.fromFile(file)) }
    }

    @Test
    fun csvOfThreeBooksIsImportedFromThePreview() {
        pick("library.csv", "Title,Author,Number of Pages,Exclusive Shelf\nKobzar,Taras Shevchenko,320,read\nTigrolovy,Ivan Bahrianyi,288,currently-reading\nMarusia,Vasyl Shkliar,400,to-read\n")
        app.waitFor { app.vm.importState.value !is LibraryImportState.Analyzing && app.vm.importState.value !is LibraryImportState.Idle }
        assertEquals(3, app.vm.importState.value.preview?.candidates?.size)
        compose.onNode(androidx.compose.ui.test.hasText(app.str(R.string.import_library_apply)) and androidx.compose.ui.test.hasClickAction()).performClick()
        app.waitFor { app.vm.importState.value is LibraryImportState.Done }
        compose.onNodeWithText(app.str(R.string.import_library_open_library)).assertExists()
        val titles = runBlocking { app.dao.getAllBooksOnce() }.map { it.title }.sorted()
        assertEquals(listOf("Kobzar", "Marusia", "Tigrolovy"), titles)
    }

    @Test
    fun aMalformedFileIsReportedAndNothingImported() {
        pick("broken.csv", "\u0000\u0001\u0002")
        app.waitFor { app.vm.importState.value is LibraryImportState.Error }
        val code = (app.vm.importState.value as LibraryImportState.Error).message
        compose.onNodeWithText(code).assertExists()
        assertEquals(0, runBlocking { app.dao.getAllBooksOnce() }.size)
    }
}

internal fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
    onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
