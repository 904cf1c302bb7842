/*
 * Maps each upstream item to a GoogleDriveAutoBackupMode by passing the result of c for the mode
 * key to fromRaw.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

/** `map` over the stored preferences (auto backup mode). */
class UserPreferencesMap47Collector<T>(
    private val downstream: FlowCollector<GoogleDriveAutoBackupMode>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An item that is not a b_2 makes this cast throw ClassCastException.
        val preferences = value as b_2
        val stored = preferences.c(UserPreferences.GOOGLE_DRIVE_AUTO_BACKUP_MODE)
        downstream.emit(GoogleDriveAutoBackupMode.fromRaw(stored))
    }
}
