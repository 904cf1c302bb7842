/*
 * Maps each upstream item, which must be a b_2, to GoogleDriveAutoBackupTime by passing the result
 * of c for the time key to fromRaw.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

/** `map` over the stored preferences (auto backup time). */
class UserPreferencesMap48Collector<T>(
    private val downstream: FlowCollector<GoogleDriveAutoBackupTime>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as b_2
        val stored = preferences.c(UserPreferences.GOOGLE_DRIVE_AUTO_BACKUP_TIME)
        downstream.emit(GoogleDriveAutoBackupTime.fromRaw(stored))
    }
}
