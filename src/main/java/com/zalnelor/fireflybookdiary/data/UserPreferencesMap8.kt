/*
 * Exposes a stream of preference snapshots as a stream of String, and each collect call passes the
 * snapshots through a new UserPreferencesMap8Collector.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesMap8(
    private val source: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(UserPreferencesMap8Collector(collector))
    }
}
