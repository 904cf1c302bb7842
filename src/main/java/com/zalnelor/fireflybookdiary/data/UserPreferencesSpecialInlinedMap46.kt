/*
 * Maps each Preferences snapshot to the last Google Drive sync value as a Long through
 * UserPreferencesSpecialInlinedMap46Collector, which does the lookup for each snapshot.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap46(
    private val unsafeTransformInlined: Flow<Preferences>,
) : Flow<Long> {
    override suspend fun collect(
        collector: FlowCollector<Long>,
    ) {
        // Each collect call subscribes to the upstream flow anew.
        unsafeTransformInlined
            .collect(
                UserPreferencesSpecialInlinedMap46Collector(
                    unsafeFlow = collector,
                ),
            )
    }
}
