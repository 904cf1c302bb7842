/*
 * Stores the dateKey string as given, as the last notification date.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setLastNotificationDate(dateKey: String) {
    this[UserPreferences.LAST_NOTIFICATION_DATE] = dateKey
}
