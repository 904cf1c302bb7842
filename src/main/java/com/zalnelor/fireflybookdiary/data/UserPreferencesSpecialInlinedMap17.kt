package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Grid size preset for the shelf books grid.
 */
val UserPreferences.shelfBooksGridSize: Flow<FireflyGridSize>
    get() = dataStore.data.map { prefs ->
        FireflyGridSize.fromStorageKey(prefs[UserPreferences.SHELF_BOOKS_GRID_SIZE])
    }
