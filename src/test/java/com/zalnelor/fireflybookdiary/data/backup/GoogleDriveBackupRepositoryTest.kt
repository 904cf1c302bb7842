/*
 * Checks that GoogleDriveBackupRepository keeps one latest backup for the signed-in account and
 * reports failures as Result failures whose exception message is a fixed code. The first test
 * signs in with the app-data scope, finds nothing stored, uploads twice and reads back only the
 * second payload. The second test covers having no account and having an account that was granted
 * no scopes.
 */
package com.zalnelor.fireflybookdiary.data.backup

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleDriveBackupRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val appData = "https://www.googleapis.com/auth/drive.appdata"

    @Test
    fun uploadedBackupIsDownloadedAgainAndReplacedByTheNextOne() = runBlocking {
        GoogleSignIn.signIn(context, "reader@example.org", setOf(appData))
        val repository = GoogleDriveBackupRepository(context)
        // Before any upload, the download fails with the not-found code as its message rather than
        // returning empty bytes.
        assertEquals("GOOGLE_DRIVE_BACKUP_NOT_FOUND", repository.downloadLatestBackup().exceptionOrNull()?.message)
        repository.uploadLatestBackup("""{"v":1}""".toByteArray()).getOrThrow()
        repository.uploadLatestBackup("""{"v":2}""".toByteArray()).getOrThrow()
        // Two uploads and then one download show that the second upload replaced the first.
        assertArrayEquals("""{"v":2}""".toByteArray(), repository.downloadLatestBackup().getOrThrow().bytes)
    }

    @Test
    fun failuresComeBackAsDriveCodes() = runBlocking {
        val repository = GoogleDriveBackupRepository(context)
        assertEquals("GOOGLE_DRIVE_ACCOUNT_NOT_CONNECTED", repository.uploadLatestBackup(ByteArray(1)).exceptionOrNull()?.message)
        GoogleSignIn.signIn(context, "reader@example.org", emptySet())
        // Being signed in is not enough: without the app-data scope the code is the permission
        // code, not the account code.
        assertEquals("GOOGLE_DRIVE_PERMISSION_REQUIRED", repository.downloadLatestBackup().exceptionOrNull()?.message)
    }
}
