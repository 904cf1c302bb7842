/*
 * Clamps the threshold to 1–60 days, then passes it to CommonHelpers.notifyValue; 0 becomes 1.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setReadingRecoveryThresholdDays(days: Int) {
    CommonHelpers.notifyValue(
        days.coerceIn(1, 60),
        this,
        UserPreferences.READING_RECOVERY_THRESHOLD_DAYS,
    )
}
