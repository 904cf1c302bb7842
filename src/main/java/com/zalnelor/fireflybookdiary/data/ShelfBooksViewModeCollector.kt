package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps shelf books view mode from preferences and emits it.
 */
class ShelfBooksViewModeCollector(
    private val emit: FlowCollector<FireflyViewMode>,
) : FlowCollector<Preferences> {
    /**
     * Stored is null until the key is first written, and a change to any other key re-emits the
     * same mode.
     */
    override suspend fun emit(preferences: Preferences) {
        val stored = preferences[UserPreferences.SHELF_BOOKS_VIEW_MODE]
        emit.emit(FireflyViewMode.fromStorageKey(stored))
    }
}
