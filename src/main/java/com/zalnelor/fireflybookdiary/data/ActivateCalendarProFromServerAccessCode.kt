/*
 * Records the server access code source for Calendar Pro without setting any Pro flag.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.activateCalendarProFromServerAccessCode(source: String) {
    this[UserPreferences.CALENDAR_PRO_SERVER_CODE_SOURCE] = source
}
