package com.zalnelor.fireflybookdiary.data.backup

/** Thrown when the media a backup would embed exceed the memory limit. */
class BackupMemoryLimitException(message: String) : IllegalStateException(message)

/** The latest backup file read back from Google Drive. */
class GoogleDriveBackupDownload(val bytes: ByteArray, val modifiedAtMillis: Long)
