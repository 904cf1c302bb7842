/*
 * Adapts a Flow of Preferences snapshots into a Flow of Boolean by wrapping the downstream
 * collector in UserPreferencesSpecialInlinedMap41Collector, which does the lookup for each
 * snapshot.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps each Preferences snapshot to the weekly backup flag.
 */
class UserPreferencesSpecialInlinedMap41(
    private val unsafeTransformInlined: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>,
    ) {
        // Nothing is read until collect runs, and each call starts a new collection of the
        // upstream flow.
        unsafeTransformInlined
            .collect(
                UserPreferencesSpecialInlinedMap41Collector(
                    unsafeFlow = collector,
                ),
            )
    }
}
