/*
 * Saves the user's name and age, then derives the daily reading goal from that age.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun editUser(name: String, age: Int, editor: MutablePreferences) {
        editor[UserPreferences.USER_NAME] = name
        editor[UserPreferences.USER_AGE] = age
        // Goal minutes by age band: for example, age 8 gives 20, and age 14 or any negative age
        // falls through to 45.
        editor[UserPreferences.DAILY_GOAL_MINUTES] =
            when {
                age in 0..6 -> 15
                age in 7..9 -> 20
                age in 10..13 -> 30
                else -> 45
            }
    }
