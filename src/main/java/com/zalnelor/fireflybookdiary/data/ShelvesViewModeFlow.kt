/*
 * Turns a stream of stored preferences into a stream of shelves view modes, reading the upstream
 * only when collected and emitting once per preferences snapshot.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that mapping shelves view mode from preferences.
 */
class ShelvesViewModeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<FireflyViewMode> {
    override suspend fun collect(emit: FlowCollector<FireflyViewMode>) {
        // Each collect starts a new upstream collection, and the wrapper emits even when the
        // stored mode is unchanged.
        upstream.collect(ShelvesViewModeCollector(emit))
    }
}
