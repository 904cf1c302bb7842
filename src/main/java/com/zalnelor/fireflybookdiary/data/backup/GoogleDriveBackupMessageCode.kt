package com.zalnelor.fireflybookdiary.data.backup

/**
 * The codes a Google Drive backup or restore fails with (the message of the failed Result that
 * GoogleDriveBackupRepository returns, and the worker's google_drive_error_code); the backup
 * screen shows each as its sentence. Kotlin form of GoogleDriveBackupMessageCode.java.
 */
object GoogleDriveBackupMessageCode {
    const val ACCOUNT_NOT_CONNECTED = "GOOGLE_DRIVE_ACCOUNT_NOT_CONNECTED"
    const val BACKUP_NOT_FOUND = "GOOGLE_DRIVE_BACKUP_NOT_FOUND"
    const val NETWORK_ERROR = "GOOGLE_DRIVE_NETWORK_ERROR"
    const val PERMISSION_REQUIRED = "GOOGLE_DRIVE_PERMISSION_REQUIRED"
    const val API_NOT_ENABLED = "GOOGLE_DRIVE_API_NOT_ENABLED"
    const val BACKUP_FAILED = "GOOGLE_DRIVE_BACKUP_FAILED"
    const val RESTORE_FAILED = "GOOGLE_DRIVE_RESTORE_FAILED"
    const val LOCAL_BACKUP_BUILD_FAILED = "GOOGLE_DRIVE_LOCAL_BACKUP_BUILD_FAILED"
    const val UNKNOWN_UPLOAD_ERROR = "GOOGLE_DRIVE_UNKNOWN_UPLOAD_ERROR"
}
