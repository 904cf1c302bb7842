/*
 * Turns a stream of stored preferences into a stream of library grid styles, reading the upstream
 * only when collected and emitting once per preferences snapshot.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that mapping library grid style from preferences.
 */
class LibraryGridStyleFlow(
    private val upstream: Flow<Preferences>,
) : Flow<FireflyGridStyle> {
    override suspend fun collect(emit: FlowCollector<FireflyGridStyle>) {
        // Each collect starts a new upstream collection, and the wrapper emits even when the
        // stored style is unchanged.
        upstream.collect(LibraryGridStyleCollector(emit))
    }
}
