/*
 * Clamps the frequency to 1–30 days, then passes it to CommonHelpers.notifyValue; 45 becomes 30.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setReadingRecoveryFrequencyDays(days: Int) {
    CommonHelpers.notifyValue(
        days.coerceIn(1, 30),
        this,
        UserPreferences.READING_RECOVERY_FREQUENCY_DAYS,
    )
}
