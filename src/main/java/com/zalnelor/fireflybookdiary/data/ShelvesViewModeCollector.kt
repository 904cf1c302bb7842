package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps shelves view mode from preferences and emits it.
 */
class ShelvesViewModeCollector(
    private val emit: FlowCollector<FireflyViewMode>,
) : FlowCollector<Preferences> {
    /**
     * Stored is null until the key is first written, and every preferences change re-emits, even
     * unchanged values.
     */
    override suspend fun emit(preferences: Preferences) {
        val stored = preferences[UserPreferences.SHELVES_VIEW_MODE]
        emit.emit(FireflyViewMode.fromStorageKey(stored))
    }
}
