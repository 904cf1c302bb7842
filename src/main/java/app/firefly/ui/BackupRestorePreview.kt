package app.firefly.ui

import android.net.Uri

/** A checked backup file shown in the restore dialog: where it is, its metadata and its counts. */
data class BackupRestorePreview(
    val uri: Uri,
    val createdAtMillis: Long,
    val appVersionName: String?,
    val appVersionCode: Long,
    val schemaVersion: Int,
    val counts: BackupCounts,
    val source: StorageLocation,
)
