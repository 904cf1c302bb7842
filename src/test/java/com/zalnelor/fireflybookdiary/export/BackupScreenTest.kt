package com.zalnelor.fireflybookdiary.export

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.firefly.ui.StorageLocation
import app.firefly.ui.handleBackupUri
import app.navigation2.BackupRoute
import com.zalnelor.fireflybookdiary.R
import java.io.File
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
    fun aBackupWhosePayloadDoesNotMatchItsChecksumIsRefused() {
        val file = File(app.context.filesDir, "tampered.json")
        file.writeText("""{"meta":{"schemaVersion":2,"createdAtMillis":1,"appVersionCode":0,"payloadSha256":"00"},"payload":{"books":[]}}""")
        compose.runOnUiThread { app.vm.handleBackupUri(app.context, Uri.fromFile(file), StorageLocation.LOCAL) }
        app.waitFor { app.vm.restoreError.value != null }
        assertEquals(app.str(R.string.backup_error_checksum), app.vm.restoreError.value)
        compose.onNodeWithText(app.str(R.string.backup_error_checksum)).assertExists()
    }
}
