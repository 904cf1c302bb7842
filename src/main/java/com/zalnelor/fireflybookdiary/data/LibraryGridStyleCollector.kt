package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps library grid style from preferences and emits it.
 */
class LibraryGridStyleCollector(
    private val emit: FlowCollector<FireflyGridStyle>,
) : FlowCollector<Preferences> {
    /**
     * Stored is null until the key is first written, and a change to any other key re-emits the
     * same style.
     */
    override suspend fun emit(preferences: Preferences) {
        val stored = preferences[UserPreferences.LIBRARY_GRID_STYLE]
        emit.emit(FireflyGridStyle.fromStorageKey(stored))
    }
}
