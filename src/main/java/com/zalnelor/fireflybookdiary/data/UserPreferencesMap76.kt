/*
 * Presents a Preferences flow as a Boolean flow: on each collect it wraps the downstream collector
 * in a UserPreferencesMap76Collector that converts every snapshot.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesMap76(
    private val source: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(UserPreferencesMap76Collector(collector))
    }
}
