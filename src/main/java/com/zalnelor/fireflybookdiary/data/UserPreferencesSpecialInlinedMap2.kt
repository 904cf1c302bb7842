package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reactive flow of the user's last-saved age, or `0` when none has been set.
 */
val UserPreferences.userAge: Flow<Int>
    get() = dataStore.data.map { prefs -> prefs[UserPreferences.USER_AGE] ?: 0 }
