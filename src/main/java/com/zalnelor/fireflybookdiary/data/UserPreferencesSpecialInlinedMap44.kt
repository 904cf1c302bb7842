/*
 * Provides a Flow of the stored Google account display name and hands each upstream snapshot to
 * UserPreferencesSpecialInlinedMap44Collector for the lookup.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap44(
    private val unsafeTransformInlined: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(
        collector: FlowCollector<String?>,
    ) {
        // Each downstream emit finishes before the next upstream snapshot is handled.
        unsafeTransformInlined
            .collect(
                UserPreferencesSpecialInlinedMap44Collector(
                    unsafeFlow = collector,
                ),
            )
    }
}
