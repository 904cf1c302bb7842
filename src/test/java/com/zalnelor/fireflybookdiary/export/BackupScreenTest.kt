/*
 * Drives the backup screen through the running app using Compose test rules and Robolectric. It
 * covers restoring a file with a bad checksum, a Drive backup and restore after sign-in, turning a
 * Drive error into a readable message, and the switches that plan automatic Drive and weekly
 * backups with WorkManager. Each test starts signed out with the weekly backup off. Several tests
 * insert a book so that a finished backup can be recognised by its title. Background work is run
 * through the WorkManager test driver. Tests wait on visible text, stored preferences, enqueued
 * work or the Drive contents rather than on fixed delays.
 */
package com.zalnelor.fireflybookdiary.export

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.GoogleDriveAutoBackupMode
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.backup.GoogleDriveBackupRepository
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The backup screen's jobs from MainActivity: a refused file, Google Drive through the sign-in stand-in, the background switches. */
@RunWith(RobolectricTestRunner::class)
class BackupScreenTest : FromStartTest() {
    private val prefs by lazy { UserPreferences(context) }

    /**
     * Signing out of Google and clearing the stored session and the weekly switch keep one test's
     * account or planned work from carrying into the next test.
     */
    @Before
    fun signedOut() {
        GoogleSignIn.signOut(context)
        runBlocking {
            prefs.clearAccountSession()
            prefs.setWeeklyBackupEnabled(false)
        }
    }

    /**
     * Returns null when no work with that unique name is waiting; a finished or cancelled run does
     * not count.
     */
    private fun planned(name: String) =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().firstOrNull { it.state == WorkInfo.State.ENQUEUED }

    /**
     * Reads the Drive copy as text, or gives null while there is none or the download fails, so
     * waitFor can poll it.
     */
    private fun driveBackup() = runBlocking { GoogleDriveBackupRepository(context).downloadLatestBackup() }.getOrNull()?.bytes?.decodeToString()

    /** Opens [entry] of the More menu, which is on screen. */
    private fun fromMore(entry: Int) = compose.onNodeWithText(str(entry)).performScrollTo().performClick()

    /**
     * Signs in from the More menu's profile: its button opens the sign-in stand-in, whose answer
     * carries the account the reader picked; then back to the menu.
     */
    private fun signIn() {
        fromMore(R.string.profile_title)
        compose.onNodeWithText(str(R.string.account_status_signed_in)).performScrollTo().performClick()
        val activity = shadowOf(compose.activity)
        val request = activity.nextStartedActivityForResult
        // The profile button must launch the Google sign-in intent; the test then answers its
        // result by hand.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", request.intent.action)
        // RESULT_OK with the email extra completes the sign-in as if that account had been picked.
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(GoogleSignInClient.EXTRA_EMAIL, "reader@example.org"))
        waitFor { shown(str(R.string.account_more_signed_in, "reader@example.org")) }
        // Back presses must run on the UI thread; this one returns to the More menu for the next
        // fromMore call.
        compose.activity.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
    }

    @Test
    fun aBackupWhosePayloadDoesNotMatchItsChecksumIsRefused() {
        val file = File(context.filesDir, "tampered.json")
        // The meta's payload checksum does not match the payload, so the restore must stop with
        // the checksum error.
        file.writeText("""{"meta":{"schemaVersion":2,"createdAtMillis":1,"appVersionCode":0,"payloadSha256":"00"},"payload":{"books":[]}}""")
        openFromMore(R.string.settings_backup)
        // The restore text can appear on more than one node; only the clickable node is pressed.
        compose.onNode(hasText(str(R.string.backup_restore)) and hasClickAction()).performClick()
        pickFile(file)
        waitFor { shown(str(R.string.backup_error_checksum)) }
    }

    @Test
    fun signedInThroughTheStandInTheLibraryGoesToGoogleDriveAndComesBack() {
        // The test later searches the Drive backup for this title.
        runBlocking { dao.insertBook(Book(title = "Kobzar", author = "Taras Shevchenko", status = "COMPLETED")) }
        compose.onNodeWithText(str(R.string.nav_more)).performClick()
        signIn()
        // The account grants what the app's sign-in asked for.
        assertTrue("https://www.googleapis.com/auth/drive.appdata" in GoogleSignIn.getLastSignedInAccount(context)!!.grantedScopes)
        fromMore(R.string.settings_backup)
        compose.onNodeWithText(str(R.string.settings_backup_google_drive_create)).performScrollTo().performClick()
        // The upload runs in the background, so the test polls Drive until the backup holds the
        // title.
        waitFor { driveBackup()?.contains("\"Kobzar\"") == true }

        // The library is emptied so the restore below has something to bring back.
        clear()
        compose.onNodeWithText(str(R.string.settings_backup_google_drive_restore)).performScrollTo().performClick()
        // After the first tap the restore text appears more than once, and the last matching node
        // is the one pressed.
        compose.onAllNodes(hasText(str(R.string.settings_backup_google_drive_restore))).let { it[it.fetchSemanticsNodes().size - 1].performClick() }
        // Before restoring, the screen previews how many books the backup holds: one.
        waitFor { shown(str(R.string.backup_restore_books_count, 1)) }
        compose.onAllNodes(hasText(str(R.string.backup_restore)) and hasClickAction()).let { it[it.fetchSemanticsNodes().size - 1].performClick() }
        // Success is judged by the database, not by text on the screen.
        waitFor { runBlocking { dao.getAllBooksOnce() }.map { it.title } == listOf("Kobzar") }
    }

    @Test
    fun aDriveFailureReadsAsASentenceAndClearsWhenABackupSucceeds() {
        openFromMore(R.string.settings_backup)
        val create = str(R.string.settings_backup_google_drive_create)
        compose.onNodeWithText(create).performScrollTo().performClick()
        val notConnected = str(R.string.google_drive_error_account_not_connected)
        // Without an account, the Drive error is shown as its localised sentence and never as its
        // raw code.
        waitFor { shown(notConnected) }
        assertFalse(shown("GOOGLE_DRIVE_ACCOUNT_NOT_CONNECTED"))

        // This goes back to the More menu, where signIn starts.
        compose.activity.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        signIn()
        fromMore(R.string.settings_backup)
        compose.onNodeWithText(create).performScrollTo().performClick()
        // After signing in, the same button succeeds: a backup exists and the error sentence is
        // gone.
        waitFor { driveBackup() != null && !shown(notConnected) }
    }

    @Test
    fun theDriveSwitchAndFrequencyPlanTheAutomaticBackupOfTheLibrary() {
        runBlocking { dao.insertBook(Book(title = "Marusia", author = "Vasyl Shkliar")) }
        compose.onNodeWithText(str(R.string.nav_more)).performClick()
        signIn()
        fromMore(R.string.settings_backup)
        // The switches, in order: the weekly backup, Google Drive.
        val drive = compose.onAllNodes(isToggleable())[1]
        drive.performScrollTo().performClick()
        // The switch writes its preference asynchronously, so the test waits for it before
        // choosing a mode.
        waitFor { runBlocking { prefs.googleDriveBackupEnabled.first() } }
        compose.onNodeWithText(str(R.string.settings_backup_google_drive_auto_mode_manual)).performScrollTo().performClick()
        // Changing the mode from manual to daily is what plans the unique
        // GoogleDriveAutoBackupWork.
        compose.onNodeWithText(str(R.string.settings_backup_google_drive_auto_mode_daily)).performClick()
        waitFor { planned("GoogleDriveAutoBackupWork") != null }

        // When its time comes, the planned work backs the library up.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setInitialDelayMet(planned("GoogleDriveAutoBackupWork")!!.id)
        // Being back in the ENQUEUED state after the run means the work stays planned for its next
        // turn.
        waitFor { driveBackup()?.contains("\"Marusia\"") == true && planned("GoogleDriveAutoBackupWork") != null }

        // Turning Drive off cancels the planned work and sets the mode back to MANUAL.
        drive.performScrollTo().performClick()
        waitFor { planned("GoogleDriveAutoBackupWork") == null }
        assertEquals(GoogleDriveAutoBackupMode.MANUAL, runBlocking { prefs.googleDriveAutoBackupMode.first() })
    }

    @Test
    fun theWeeklyBackupSwitchPlansTheBackupOfTheLibrary() {
        runBlocking { dao.insertBook(Book(title = "Tigrolovy", author = "Ivan Bahrianyi")) }
        openFromMore(R.string.settings_backup)
        // The weekly switch is the first toggleable node.
        val weekly = compose.onAllNodes(isToggleable())[0]
        weekly.performScrollTo().performClick()
        waitFor { planned("WeeklyBackupWork") != null }

        WorkManagerTestInitHelper.getTestDriver(context)!!.setInitialDelayMet(planned("WeeklyBackupWork")!!.id)
        // Weekly backups are written as files in the app's backups folder.
        val backups = File(context.filesDir, "backups")
        // The run is over once the work waits for its next week again.
        waitFor { backups.listFiles().orEmpty().isNotEmpty() && planned("WeeklyBackupWork") != null }
        // Each file is a zip whose backup.json entry holds the library.
        val json = ZipFile(backups.listFiles()!!.first()).use { zip -> zip.getInputStream(zip.getEntry("backup.json")).reader().readText() }
        assertTrue(json.contains("\"Tigrolovy\""))

        // Turning the switch off again removes the planned weekly work.
        weekly.performClick()
        waitFor { planned("WeeklyBackupWork") == null }
    }

    @Test
    fun aProfileWithAnAgeAndNoBirthDateIsRestoredWithItsGender() {
        val file = File(context.filesDir, "profile.json")
        // The profile has a name, a gender and an age but no birth date, and the library is empty.
        file.writeText("""{"meta":{"schemaVersion":2,"createdAtMillis":1,"appVersionCode":0},"payload":{"books":[],"userProfile":{"userName":"Olena","userGender":"female","userAge":30}}}""")
        openFromMore(R.string.settings_backup)
        compose.onNode(hasText(str(R.string.backup_restore)) and hasClickAction()).performClick()
        pickFile(file)
        // The preview shows zero books because the backup holds none.
        waitFor { shown(str(R.string.backup_restore_books_count, 0)) }
        compose.onAllNodes(hasText(str(R.string.backup_restore)) and hasClickAction()).let { it[it.fetchSemanticsNodes().size - 1].performClick() }
        waitFor { runBlocking { prefs.userName.first() } == "Olena" }
        // The gender is restored together with the name, even though no birth date was given.
        assertEquals("female", runBlocking { prefs.userGender.first() })
    }
}
