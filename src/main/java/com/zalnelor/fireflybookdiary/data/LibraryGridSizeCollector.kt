package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps library grid size from preferences and emits it.
 */
class LibraryGridSizeCollector(
    private val emit: FlowCollector<FireflyGridSize>,
) : FlowCollector<Preferences> {
    /**
     * Stored is null until the key is first written, and every preferences change re-emits, even
     * unchanged values.
     */
    override suspend fun emit(preferences: Preferences) {
        val stored = preferences[UserPreferences.LIBRARY_GRID_SIZE]
        emit.emit(FireflyGridSize.fromStorageKey(stored))
    }
}
