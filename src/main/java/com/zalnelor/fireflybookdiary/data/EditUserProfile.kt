/*
 * Saves name, gender and an optional birthdate, then sets the daily reading goal from an age
 * worked out for that purpose.
 */
package com.zalnelor.fireflybookdiary.data

import java.util.Calendar
import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun editUserProfile(name: String, birthdateMillis: Long, gender: String, editor: MutablePreferences) {
        editor[UserPreferences.USER_NAME] = name
        // A birthdate of zero or less is not written, so any birthdate already stored stays as it
        // was.
        if (birthdateMillis > 0L) {
            editor[UserPreferences.USER_BIRTHDATE] = birthdateMillis
        }
        editor[UserPreferences.USER_GENDER] = gender
        // Age used to pick the daily reading goal: from the birthdate if set, else the stored age
        val age = if (birthdateMillis > 0L) {
            val dob = Calendar.getInstance().apply { timeInMillis = birthdateMillis }
            val now = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
            var a = now.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
            // Subtracts one year if today's day of year comes before the birth day: a year
            // difference of 14, with today on day 150 and the birthday on day 200, gives 13 and so
            // 30 minutes.
            if (now.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) a--
            a.coerceAtLeast(0)
        } else {
            // Without a birthdate this uses the age already stored in the edit, and a missing age
            // becomes 0, which gives 15 minutes.
            editor[UserPreferences.USER_AGE] ?: 0
        }
        editor[UserPreferences.DAILY_GOAL_MINUTES] = when {
            age in 0..6 -> 15
            age in 7..9 -> 20
            age in 10..13 -> 30
            else -> 45
        }
    }
