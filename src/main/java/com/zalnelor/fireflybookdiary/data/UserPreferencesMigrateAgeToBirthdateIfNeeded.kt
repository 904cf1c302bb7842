package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences
import java.util.Calendar

/**
 * Migrates the legacy age integer to a millisecond-epoch birthdate.
 *
 * When no birthdate is stored but a positive age is, a synthetic birthdate of July 1 of
 * `(current_year - age)` is stored.
 */
internal suspend fun MutablePreferences.migrateAgeToBirthdateIfNeeded(nowMillis: Long) {
    val existingBirthdate = this[UserPreferences.USER_BIRTHDATE] ?: 0L
    val legacyAge = this[UserPreferences.USER_AGE] ?: 0
    // A zero birthdate counts as unset, so a stored birthdate is never overwritten and running
    // this again changes nothing.
    if (existingBirthdate == 0L && legacyAge > 0) {
        val nowCal = Calendar.getInstance().apply { timeInMillis = nowMillis }
        val syntheticYear = nowCal.get(Calendar.YEAR) - legacyAge
        // Midnight in the default time zone; e.g. age 30 gives July 1 thirty years before the
        // current year.
        val synthetic = Calendar.getInstance().apply {
            set(Calendar.YEAR, syntheticYear)
            set(Calendar.MONTH, Calendar.JULY)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        this[UserPreferences.USER_BIRTHDATE] = synthetic
    }
}
