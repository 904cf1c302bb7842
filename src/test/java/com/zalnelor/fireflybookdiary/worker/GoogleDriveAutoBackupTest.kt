/*
 * Runs GoogleDriveAutoBackupWorker directly through TestListenableWorkerBuilder and checks how its
 * Result depends on the backup setting and on the sign-in state. The first test tries each failing
 * state twice: once as a scheduled run and once as a run forced through input data. The second
 * test signs an account in, runs a scheduled backup, and reads the upload back through
 * GoogleDriveBackupRepository. Each test calls startBackgroundTest before it touches preferences
 * or the database.
 */
package com.zalnelor.fireflybookdiary.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker.Result
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.GoogleDriveAutoBackupMode
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.backup.GoogleDriveBackupRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleDriveAutoBackupTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds a new worker on each call, passing the force flag under the key the worker reads, and
     * awaits doWork directly, so no WorkManager queue is involved.
     */
    private suspend fun run(forced: Boolean) = TestListenableWorkerBuilder<GoogleDriveAutoBackupWorker>(context)
        .setInputData(workDataOf("force_manual_google_drive_backup" to forced)).build().doWork()

    /**
     * The failure the worker is expected to return; Result equality compares the output data, so
     * the error code must match exactly.
     */
    private fun failed(code: String) = Result.failure(workDataOf("google_drive_error_code" to code))

    @Test
    fun scheduledRunsSkipQuietlyWhileForcedRunsReportWhyTheyCannotBackUp() = runBlocking {
        startBackgroundTest(context)
        val prefs = UserPreferences(context)
        prefs.setGoogleDriveAutoBackupMode(GoogleDriveAutoBackupMode.DAILY)
        prefs.setGoogleDriveBackupEnabled(false)
        // With backup switched off, a scheduled run ends in a plain success, while a forced run
        // fails with the generic backup code.
        assertEquals(Result.success(), run(forced = false))
        assertEquals(failed("GOOGLE_DRIVE_BACKUP_FAILED"), run(forced = true))

        // Backup is on but no account is signed in: scheduled runs still succeed quietly, and
        // forced runs name the missing account.
        prefs.setGoogleDriveBackupEnabled(true)
        assertEquals(Result.success(), run(forced = false))
        assertEquals(failed("GOOGLE_DRIVE_ACCOUNT_NOT_CONNECTED"), run(forced = true))
    }

    @Test
    fun connectedAccountGetsTheLibraryUploaded() = runBlocking {
        startBackgroundTest(context).bookDao().insertBook(Book(title = "Dune", status = "READING"))
        val prefs = UserPreferences(context)
        prefs.setGoogleDriveAutoBackupMode(GoogleDriveAutoBackupMode.WEEKLY)
        prefs.setGoogleDriveBackupEnabled(true)
        prefs.saveAccountSession("u1", "reader@example.org", "Reader")
        // GoogleSignIn.signIn stores the email and the Drive app-data scope in SharedPreferences,
        // which getLastSignedInAccount and hasPermissions later read; without this call the worker
        // finds no connected account.
        GoogleSignIn.signIn(context, "reader@example.org", setOf("https://www.googleapis.com/auth/drive.appdata"))

        val result = run(forced = false)
        // A positive modified time in the output data shows that an upload completed.
        assertTrue(result.outputData.getLong("google_drive_modified_time", 0L) > 0L)
        val uploaded = GoogleDriveBackupRepository(context).downloadLatestBackup().getOrThrow().bytes.decodeToString()
        // The uploaded content is the library itself, so the inserted book's quoted title must
        // appear in it.
        assertTrue(uploaded.contains("\"Dune\""))
    }
}
