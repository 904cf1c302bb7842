/*
 * Backs up and restores a single JSON file in the Drive app-data space of the last signed-in
 * Google account. Each public call builds a new Drive client, which also checks sign-in and the
 * app-data scope. It then finds the newest file with the fixed name and either downloads it or
 * overwrites or creates it. Any failure goes through mapFailureToGoogleDriveCode, which logs it
 * and rethrows it as an IllegalStateException whose message is a GOOGLE_DRIVE_* code, with the
 * original error kept as the cause. Nothing is cached between calls except the Context.
 */
package com.zalnelor.fireflybookdiary.data.backup

import android.content.Context
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.ByteArrayContent
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Collections

class GoogleDriveBackupRepository(private val context: Context) {

    companion object {
        private const val APPLICATION_NAME = "Firefly Book Diary"
        /**
         * The lookup query and file creation both use this name, and upload overwrites the newest
         * match, so normally only one such file exists.
         */
        private const val REMOTE_FILE_NAME = "firefly_backup_latest.json"
        private const val TAG = "GoogleDriveBackup"
    }

    /**
     * Checks the account first and the scope second, throwing messages that
     * mapFailureToGoogleDriveCode passes through unchanged. The checks run before any request is
     * sent.
     */
    private fun createDriveService(): Drive {
        val account = GoogleSignIn.getLastSignedInAccount(context)
            ?: throw IllegalStateException("GOOGLE_DRIVE_ACCOUNT_NOT_CONNECTED")

        val scopes = arrayOf(
            Scope("https://www.googleapis.com/auth/drive.appdata"),
        )

        // Without this check, a missing grant would surface later as an HTTP 401/403 from the
        // first request.
        if (!GoogleSignIn.hasPermissions(account, *scopes)) {
            throw IllegalStateException("GOOGLE_DRIVE_PERMISSION_REQUIRED")
        }

        // Requests exactly the scope checked above, bound to the signed-in account.
        val credential = GoogleAccountCredential.usingOAuth2(
            context,
            setOf("https://www.googleapis.com/auth/drive.appdata"),
        ).setSelectedAccount(account.account)

        return Drive.Builder(
            NetHttpTransport.Builder().build(),
            GsonFactory.getDefaultInstance(),
            credential,
        )
            .setApplicationName(APPLICATION_NAME)
            .setHttpRequestInitializer { request ->
                credential.initialize(request)
                // The custom initializer replaces the credential as request initializer, so
                // credential.initialize must run first to keep the auth header. The timeouts are
                // 30 s to connect and 60 s to read.
                request.setConnectTimeout(30_000)
                request.setReadTimeout(60_000)
            }
            .build()
    }

    @Throws(IOException::class)
    private fun findLatestBackupFile(drive: Drive): File? {
        val files = drive.files()
        // Sorting by modifiedTime descending makes the newest copy win if duplicates exist. Only
        // id, name and modifiedTime are fetched, and only the first page of results is read.
        val list: FileList = files.list()
            .setSpaces("appDataFolder")
            .setQ("name = '$REMOTE_FILE_NAME' and trashed = false")
            .setOrderBy("modifiedTime desc")
            .setFields("files(id, name, modifiedTime)")
            .execute()
        // Returns null when there is no match, including when the response has no files list.
        return list.files.orEmpty().firstOrNull()
    }

    /**
     * Joins the HTTP status, the reason, the API message and code, and each error entry's reason,
     * message and domain with " | ", dropping nulls. An example result is "403 | Forbidden |
     * Insufficient Permission | 403 | insufficientPermissions Insufficient Permission global".
     */
    private fun googleJsonErrorText(error: GoogleJsonResponseException): String {
        val httpStatus = error.statusCode.toString()
        val httpReason = error.statusMessage
        val details = error.details
        val apiMessage = details?.message
        val apiCode = details?.code?.toString()
        val errorInfoText = details?.errors
            ?.joinToString(" | ") { info ->
                listOfNotNull(info.reason, info.message, info.domain).joinToString(" ")
            }

        return listOfNotNull(httpStatus, httpReason, apiMessage, apiCode, errorInfoText)
            .joinToString(" | ")
    }

    /**
     * Any 401 or 403 counts, as do permission-related keywords anywhere in the lowercased error
     * text. A 403 that carries a rate-limit or quota reason also matches, so the caller must test
     * those first.
     */
    private fun isAuthOrPermissionError(error: GoogleJsonResponseException): Boolean {
        val text = googleJsonErrorText(error).lowercase()
        return error.statusCode == 401 ||
            error.statusCode == 403 ||
            text.contains("insufficientpermissions") ||
            text.contains("insufficient permission") ||
            text.contains("forbidden") ||
            text.contains("unauthorized") ||
            text.contains("invalid_grant") ||
            (
                text.contains("appdata") &&
                    text.contains("scope")
                )
    }

    private fun errorReasons(error: GoogleJsonResponseException): List<String> {
        return error.details?.errors.orEmpty().mapNotNull { it.reason }
    }

    private fun isRateLimitError(error: GoogleJsonResponseException): Boolean {
        return errorReasons(error).any {
            it in setOf("rateLimitExceeded", "userRateLimitExceeded", "dailyLimitExceeded")
        }
    }

    private fun isStorageQuotaError(error: GoogleJsonResponseException): Boolean {
        return errorReasons(error).any { it in setOf("storageQuotaExceeded", "quotaExceeded") }
    }

    /**
     * Looks only at the body details, not the HTTP status line, and ignores case.
     */
    private fun isDriveApiNotEnabled(error: GoogleJsonResponseException): Boolean {
        val details = error.details
        val detailsText = listOfNotNull(
            details?.message,
            details?.code?.toString(),
            details?.errors?.joinToString(" ") { info ->
                listOfNotNull(info.reason, info.message, info.domain).joinToString(" ")
            },
        ).joinToString(" ")
        return detailsText.contains("accessNotConfigured", ignoreCase = true) ||
            detailsText.contains("SERVICE_DISABLED", ignoreCase = true) ||
            detailsText.contains("Drive API has not been used", ignoreCase = true)
    }

    /**
     * Covers 408, 429 and every 5xx status.
     */
    private fun isNetworkLikeServerError(error: GoogleJsonResponseException): Boolean {
        return error.statusCode == 408 ||
            error.statusCode == 429 ||
            error.statusCode in 500..599
    }

    private fun logGoogleDriveFailure(error: Throwable) {
        when (error) {
            is GoogleJsonResponseException -> {
                Log.e(
                    TAG,
                    "Google Drive API error: " +
                        "status=${error.statusCode}, " +
                        "details=${googleJsonErrorText(error)}",
                    error,
                )
            }
            else -> {
                Log.e(
                    TAG,
                    "Google Drive backup error: ${error.javaClass.simpleName}: ${error.message}",
                    error,
                )
            }
        }
    }

    /**
     * Branch order matters. Explicit codes come first, then API-not-enabled, rate limit and quota.
     * These precede the auth test because a 403 with those reasons would otherwise become
     * PERMISSION_REQUIRED. Message keyword checks follow, then network types and keywords. An
     * upload failure never comes out as GOOGLE_DRIVE_BACKUP_FAILED: both the quota branch and the
     * fallback turn it into UNKNOWN_UPLOAD_ERROR.
     */
    private fun <T> mapFailureToGoogleDriveCode(result: Result<T>, defaultCode: String): Result<T> {
        // A successful result is returned untouched and is not logged.
        val error = result.exceptionOrNull() ?: return result
        // runCatching catches the IllegalStateException thrown at the end, so the result is always
        // a failure carrying the mapped code, with the original error as its cause.
        return runCatching {
            logGoogleDriveFailure(error)
            // Keyword tests run on the lowercased message, and a null message becomes an empty
            // string, so only type-based tests can match it.
            val lower = error.message.orEmpty().lowercase()
            val mapped = when {
                error.message == "GOOGLE_DRIVE_ACCOUNT_NOT_CONNECTED" ->
                    "GOOGLE_DRIVE_ACCOUNT_NOT_CONNECTED"
                error.message == "GOOGLE_DRIVE_BACKUP_NOT_FOUND" ->
                    "GOOGLE_DRIVE_BACKUP_NOT_FOUND"
                error.message == "GOOGLE_DRIVE_PERMISSION_REQUIRED" ->
                    "GOOGLE_DRIVE_PERMISSION_REQUIRED"
                error.message == "GOOGLE_DRIVE_API_NOT_ENABLED" ||
                    (error is GoogleJsonResponseException && isDriveApiNotEnabled(error)) ->
                    "GOOGLE_DRIVE_API_NOT_ENABLED"
                // Rate limiting is reported as a network error so the caller treats it like a
                // transient failure.
                error is GoogleJsonResponseException && isRateLimitError(error) ->
                    "GOOGLE_DRIVE_NETWORK_ERROR"
                // A quota error on upload becomes UNKNOWN_UPLOAD_ERROR. On restore it keeps the
                // given default code.
                error is GoogleJsonResponseException && isStorageQuotaError(error) ->
                    if (defaultCode == "GOOGLE_DRIVE_BACKUP_FAILED") {
                        "GOOGLE_DRIVE_UNKNOWN_UPLOAD_ERROR"
                    } else {
                        defaultCode
                    }
                error is GoogleJsonResponseException && isAuthOrPermissionError(error) ->
                    "GOOGLE_DRIVE_PERMISSION_REQUIRED"
                error is GoogleJsonResponseException && isNetworkLikeServerError(error) ->
                    "GOOGLE_DRIVE_NETWORK_ERROR"
                "insufficient" in lower ||
                    "permission" in lower ||
                    "forbidden" in lower ||
                    "unauthorized" in lower ||
                    "invalid_grant" in lower ->
                    "GOOGLE_DRIVE_PERMISSION_REQUIRED"
                "drive api has not been used" in lower ||
                    "accessnotconfigured" in lower ||
                    "service_disabled" in lower ||
                    "api has not been used" in lower ->
                    "GOOGLE_DRIVE_API_NOT_ENABLED"
                // For example, an UnknownHostException("Unable to resolve host ...") during upload
                // reaches this branch and maps to NETWORK_ERROR. The bare "network" keyword
                // matches any message containing that word.
                error is UnknownHostException ||
                    error is SocketTimeoutException ||
                    error is ConnectException ||
                    error is SocketException ||
                    "unable to resolve host" in lower ||
                    "failed to resolve name" in lower ||
                    "software caused connection abort" in lower ||
                    "broken pipe" in lower ||
                    "connection reset" in lower ||
                    "timeout" in lower ||
                    "timed out" in lower ||
                    "failed to connect" in lower ||
                    "network" in lower ->
                    "GOOGLE_DRIVE_NETWORK_ERROR"
                // Fallback: an upload failure becomes UNKNOWN_UPLOAD_ERROR, and a restore failure
                // keeps GOOGLE_DRIVE_RESTORE_FAILED.
                defaultCode == "GOOGLE_DRIVE_BACKUP_FAILED" ->
                    "GOOGLE_DRIVE_UNKNOWN_UPLOAD_ERROR"
                else -> defaultCode
            }
            throw IllegalStateException(mapped, error)
        }
    }

    /**
     * Downloads the whole newest backup into memory and returns its bytes with its modification
     * time. If the time is missing, modifiedAtMillis is 0.
     */
    suspend fun downloadLatestBackup(): Result<GoogleDriveBackupDownload> {
        val result = runCatching {
            val drive = createDriveService()
            val file = findLatestBackupFile(drive)
                ?: throw IllegalStateException("GOOGLE_DRIVE_BACKUP_NOT_FOUND")
            val output = ByteArrayOutputStream()
            // Fetches the file content rather than its metadata, buffered entirely in memory.
            drive.files().get(file.id).executeMediaAndDownloadTo(output)
            GoogleDriveBackupDownload(
                bytes = output.toByteArray(),
                modifiedAtMillis = file.modifiedTime?.value ?: 0L,
            )
        }
        return mapFailureToGoogleDriveCode(result, "GOOGLE_DRIVE_RESTORE_FAILED")
    }

    /**
     * Overwrites the newest existing backup, or creates one if none exists. Returns the server's
     * modification time in epoch milliseconds.
     */
    suspend fun uploadLatestBackup(bytes: ByteArray): Result<Long> {
        val result = runCatching {
            val drive = createDriveService()
            val existing = findLatestBackupFile(drive)
            val mediaContent = ByteArrayContent("application/json", bytes)
            if (existing != null) {
                // Passing null metadata replaces only the content, so the file id and name stay
                // the same.
                val updated = drive.files().update(existing.id, null, mediaContent)
                    .setFields("id, modifiedTime")
                    .execute()
                // modifiedTime is present because it was requested through setFields.
                updated.modifiedTime.value
            } else {
                val fileMetadata = File().apply {
                    setName(REMOTE_FILE_NAME)
                    // The parent "appDataFolder" puts the file in the same hidden space that
                    // findLatestBackupFile searches.
                    setParents(Collections.singletonList("appDataFolder"))
                }
                val created = drive.files().create(fileMetadata, mediaContent)
                    .setFields("id, modifiedTime")
                    .execute()
                created.modifiedTime.value
            }
        }
        return mapFailureToGoogleDriveCode(result, "GOOGLE_DRIVE_BACKUP_FAILED")
    }
}
