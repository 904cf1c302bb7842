/*
 * Maps each Preferences snapshot to the stored Google account email by collecting upstream through
 * UserPreferencesSpecialInlinedMap43Collector, which emits downstream.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap43(
    private val unsafeTransformInlined: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(
        collector: FlowCollector<String?>,
    ) {
        // Emissions keep exactly the order of the upstream snapshots.
        unsafeTransformInlined
            .collect(
                UserPreferencesSpecialInlinedMap43Collector(
                    unsafeFlow = collector,
                ),
            )
    }
}
