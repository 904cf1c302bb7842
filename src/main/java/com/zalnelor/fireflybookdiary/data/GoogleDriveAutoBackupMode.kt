/*
 * Backup schedules, each with a repeat interval in days; MANUAL has none. fromRaw matches exactly
 * and case-sensitively, and falls back to MANUAL.
 */
package com.zalnelor.fireflybookdiary.data

enum class GoogleDriveAutoBackupMode(val rawValue: String, val repeatDays: Long?) {
    MANUAL("manual", null),
    DAILY("daily", 1L),
    WEEKLY("weekly", 7L),
    MONTHLY("monthly", 30L);

    companion object {
        fun fromRaw(value: String?): GoogleDriveAutoBackupMode {
            return entries.firstOrNull { it.rawValue == value } ?: MANUAL
        }
    }
}
