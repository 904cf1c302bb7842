package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Pinned book id for the dashboard Current Reading card. 0 = no pin set. */
val UserPreferences.dashboardCurrentReadingPinnedBookId: Flow<Int>
    get() = dataStore.data.map { prefs -> prefs[UserPreferences.DASHBOARD_CURRENT_READING_PINNED_BOOK_ID] ?: 0 }
