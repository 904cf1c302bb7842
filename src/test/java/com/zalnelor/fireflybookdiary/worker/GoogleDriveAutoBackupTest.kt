package com.zalnelor.fireflybookdiary.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker.Result
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.zalnelor.fireflybookdiary.data.GoogleDriveAutoBackupMode
import com.zalnelor.fireflybookdiary.data.UserPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleDriveAutoBackupTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private suspend fun run(forced: Boolean) = TestListenableWorkerBuilder<GoogleDriveAutoBackupWorker>(context)
        .setInputData(workDataOf("force_manual_google_drive_backup" to forced)).build().doWork()

    private fun failed(code: String) = Result.failure(workDataOf("google_drive_error_code" to code))

    @Test
    fun scheduledRunsSkipQuietlyWhileForcedRunsReportWhyTheyCannotBackUp() = runBlocking {
        startBackgroundTest(context)
        val prefs = UserPreferences(context)
        prefs.setGoogleDriveAutoBackupMode(GoogleDriveAutoBackupMode.DAILY)
        prefs.setGoogleDriveBackupEnabled(false)
        assertEquals(Result.success(), run(forced = false))
        assertEquals(failed("GOOGLE_DRIVE_BACKUP_FAILED"), run(forced = true))

        prefs.setGoogleDriveBackupEnabled(true)
        assertEquals(Result.success(), run(forced = false))
        assertEquals(failed("GOOGLE_DRIVE_ACCOUNT_NOT_CONNECTED"), run(forced = true))
    }
}
