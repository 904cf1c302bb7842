/*
 * Exposes one nullable String per Preferences snapshot by handing each snapshot to
 * UserPreferencesSpecialInlinedMap42Collector, which reads the Google account id.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap42(
    private val unsafeTransformInlined: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(
        collector: FlowCollector<String?>,
    ) {
        // Upstream errors and cancellation propagate unchanged, since nothing here catches them.
        unsafeTransformInlined
            .collect(
                UserPreferencesSpecialInlinedMap42Collector(
                    unsafeFlow = collector,
                ),
            )
    }
}
