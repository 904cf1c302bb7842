/*
 * Maps each emitted preferences snapshot to the shelf books grid style.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The stored key is null when unset; fromStorageKey resolves it.
 */
val UserPreferences.shelfBooksGridStyle: Flow<FireflyGridStyle>
    get() = dataStore.data.map { prefs ->
        FireflyGridStyle.fromStorageKey(prefs[UserPreferences.SHELF_BOOKS_GRID_STYLE])
    }
