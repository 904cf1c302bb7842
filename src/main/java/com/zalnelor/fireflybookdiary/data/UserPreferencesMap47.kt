/*
 * Turns a flow of b_2 items into a flow of GoogleDriveAutoBackupMode. Each collect wraps the
 * collector in UserPreferencesMap47Collector and collects upstream again.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

/** `map` over the stored preferences (auto backup mode). */
class UserPreferencesMap47(
    private val upstream: Flow<b_2>,
) : Flow<GoogleDriveAutoBackupMode> {
    override suspend fun collect(collector: FlowCollector<GoogleDriveAutoBackupMode>) {
        upstream.collect(UserPreferencesMap47Collector(collector))
    }
}
