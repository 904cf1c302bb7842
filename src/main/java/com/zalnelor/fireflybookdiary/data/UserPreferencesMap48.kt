/*
 * Turns a flow of b_2 items into a flow of GoogleDriveAutoBackupTime. Each collect wraps the
 * collector in UserPreferencesMap48Collector and collects upstream again.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

/** `map` over the stored preferences (auto backup time). */
class UserPreferencesMap48(
    private val upstream: Flow<b_2>,
) : Flow<GoogleDriveAutoBackupTime> {
    override suspend fun collect(collector: FlowCollector<GoogleDriveAutoBackupTime>) {
        upstream.collect(UserPreferencesMap48Collector(collector))
    }
}
