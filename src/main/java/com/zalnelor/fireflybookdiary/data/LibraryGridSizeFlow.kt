/*
 * Turns a stream of stored preferences into a stream of library grid sizes, reading the upstream
 * only when collected and emitting once per preferences snapshot.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that mapping library grid size from preferences.
 */
class LibraryGridSizeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<FireflyGridSize> {
    override suspend fun collect(emit: FlowCollector<FireflyGridSize>) {
        // Each collect starts a new upstream collection, and the wrapper emits even when the
        // stored size is unchanged.
        upstream.collect(LibraryGridSizeCollector(emit))
    }
}
