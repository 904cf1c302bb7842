/*
 * Runs a Google Drive backup as a WorkManager coroutine job and builds the backup file that it
 * uploads. doWork reads the user's preferences and may stop early, then calls buildBackupBytes and
 * hands the bytes to GoogleDriveBackupRepository. Each outcome is mapped to a WorkManager Result,
 * and every failure carries a code under "google_drive_error_code" in the output data. Only
 * automatic runs ask for a retry, and only on a network error code. buildBackupBytes gathers the
 * app data, checksums it and wraps it with metadata before turning it into JSON.
 */
package com.zalnelor.fireflybookdiary.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.firefly.ui.BackupFileV2
import app.firefly.ui.BackupMetaV2
import com.google.gson.Gson
import com.zalnelor.fireflybookdiary.data.BackupData
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.GoogleDriveAutoBackupMode
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.backup.BackupMemoryPolicy
import com.zalnelor.fireflybookdiary.data.backup.GoogleDriveBackupRepository
import com.zalnelor.fireflybookdiary.data.buildFireflyBackupData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first

class GoogleDriveAutoBackupWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // If the key is missing, the run counts as automatic, so all the mode and setting checks
        // below apply.
        val forceManualBackup = inputData.getBoolean("force_manual_google_drive_backup", false)
        return try {
            Log.i(TAG, "doWork: start forceManual=$forceManualBackup runAttemptCount=$runAttemptCount")
            val userPreferences = UserPreferences(applicationContext)
            val autoBackupMode = userPreferences.googleDriveAutoBackupMode.first()
            // A forced run goes past the MANUAL mode check. An automatic run in MANUAL mode ends
            // as success, so WorkManager does not retry it.
            if (!forceManualBackup && autoBackupMode == GoogleDriveAutoBackupMode.MANUAL) {
                Log.i(TAG, "doWork: auto mode is manual, skip")
                return Result.success()
            }
            if (!userPreferences.googleDriveBackupEnabled.first()) {
                Log.i(TAG, "doWork: Google Drive backup disabled")
                // A forced run reports a failure code so its caller can see why nothing happened.
                // An automatic run ends quietly as success.
                return if (forceManualBackup) {
                    failureWithCode("GOOGLE_DRIVE_BACKUP_FAILED")
                } else {
                    Result.success()
                }
            }
            val account = userPreferences.googleAccountEmail.first()
            if (account.isNullOrBlank()) {
                Log.i(TAG, "doWork: Google account email is empty")
                return if (forceManualBackup) {
                    failureWithCode("GOOGLE_DRIVE_ACCOUNT_NOT_CONNECTED")
                } else {
                    Result.success()
                }
            }
            // A forced run passes true here, which caps embedded assets at
            // MANUAL_BACKUP_IMAGE_LIMIT_BYTES inside buildBackupBytes.
            val bytes = buildBackupBytes(applicationContext, userPreferences, forceManualBackup)
            Log.i(TAG, "doWork: local backup built bytes=${bytes.size}")
            // The repository's Result carries the modified time on success, which is stored as the
            // last sync time and returned in the output data. On failure, the error code is taken
            // from the throwable's message.
            GoogleDriveBackupRepository(applicationContext)
                .uploadLatestBackup(bytes)
                .fold(
                    onSuccess = { modifiedTime ->
                        userPreferences.setGoogleDriveLastSyncAt(modifiedTime)
                        Log.i(TAG, "doWork: success modifiedTime=$modifiedTime")
                        Result.success(
                            workDataOf(
                                "google_drive_modified_time" to modifiedTime
                            )
                        )
                    },
                    onFailure = { throwable ->
                        val code = throwable.message.orEmpty().ifBlank { "GOOGLE_DRIVE_BACKUP_FAILED" }
                        Log.e(TAG, "doWork: upload failed code=$code forceManual=$forceManualBackup", throwable)
                        if (!forceManualBackup && code == "GOOGLE_DRIVE_NETWORK_ERROR") {
                            // Only an automatic run retries, and only on a network error. A forced
                            // run fails at once with the code.
                            Result.retry()
                        } else {
                            failureWithCode(code)
                        }
                    }
                )
        } catch (cancel: CancellationException) {
            Log.d(TAG, "doWork: cancelled")
            // The cancellation is rethrown rather than turned into a failure, so WorkManager still
            // sees the job as cancelled.
            throw cancel
        } catch (outOfMemory: OutOfMemoryError) {
            // OutOfMemoryError is an Error, not an Exception, so the last catch would miss it. It
            // gets its own fixed code.
            Log.e(TAG, "doWork: backup skipped because the process is low on memory", outOfMemory)
            failureWithCode("GOOGLE_DRIVE_LOCAL_BACKUP_BUILD_FAILED")
        } catch (throwable: Exception) {
            // Exceptions thrown outside the upload Result, such as while reading preferences or
            // building the bytes, get the same code and retry handling. A blank message falls back
            // to the generic code.
            val code = throwable.message.orEmpty().ifBlank { "GOOGLE_DRIVE_BACKUP_FAILED" }
            Log.e(TAG, "doWork: failed code=$code forceManual=$forceManualBackup", throwable)
            if (!forceManualBackup && code == "GOOGLE_DRIVE_NETWORK_ERROR") {
                Result.retry()
            } else {
                failureWithCode(code)
            }
        }
    }

    companion object {
        private const val TAG = "GoogleDriveBackupWorker"
        /**
         * This is 24 × 1024 × 1024 = 25,165,824 bytes.
         */
        const val MANUAL_BACKUP_IMAGE_LIMIT_BYTES = 24 * 1024 * 1024L

        private fun failureWithCode(code: String): ListenableWorker.Result {
            return ListenableWorker.Result.failure(
                workDataOf("google_drive_error_code" to code)
            )
        }
    }
}

/** The backup file (BackupFileV2 as JSON) that the Drive and the local weekly backups store. */
suspend fun buildBackupBytes(
    context: Context,
    preferences: UserPreferences,
    compactForLowMemory: Boolean
): ByteArray {
    val bookDao = BookDatabase.getDatabase(context).bookDao()
    // A null limit leaves embedded assets uncapped, which is the case when compactForLowMemory is
    // false.
    val backupData = buildFireflyBackupData(
        context = context,
        dao = bookDao,
        userPrefs = preferences,
        maxEmbeddedAssetBytes = if (compactForLowMemory) GoogleDriveAutoBackupWorker.MANUAL_BACKUP_IMAGE_LIMIT_BYTES else null
    )
    val gson = Gson()
    // The checksum covers only the payload's JSON. It is computed before the wrapper is built so
    // that the metadata can carry it.
    val checksum = BackupMemoryPolicy.sha256OfJson(gson, backupData, BackupData::class.java)
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    val backup = BackupFileV2(
        meta = BackupMetaV2(
            schemaVersion = 2,
            createdAtMillis = System.currentTimeMillis(),
            appVersionName = packageInfo.versionName,
            appVersionCode = packageInfo.longVersionCode,
            payloadSha256 = checksum
        ),
        payload = backupData
    )
    // The whole wrapper, metadata and payload together, is serialised once more as UTF-8 JSON
    // bytes.
    return BackupMemoryPolicy.toJsonUtf8Bytes(
        gson = gson,
        value = backup,
        clazz = BackupFileV2::class.java
    )
}
