/*
 * Turns Preferences snapshots into the Google Drive backup flag and routes every snapshot through
 * UserPreferencesSpecialInlinedMap45Collector before it reaches the downstream collector.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap45(
    private val unsafeTransformInlined: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>,
    ) {
        // The flow is cold: no work happens until collect is called.
        unsafeTransformInlined
            .collect(
                UserPreferencesSpecialInlinedMap45Collector(
                    unsafeFlow = collector,
                ),
            )
    }
}
