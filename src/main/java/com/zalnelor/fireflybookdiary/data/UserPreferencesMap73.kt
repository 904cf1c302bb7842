/*
 * Exposes a stream of preference snapshots as a stream of Int, and each collect call passes the
 * snapshots through a new UserPreferencesMap73Collector.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesMap73(
    private val source: Flow<Preferences>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(UserPreferencesMap73Collector(collector))
    }
}
