/*
 * Revokes Share Pro and removes all three of its source keys, including a "google_play" source.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.clearStandaloneSharePro() {
    this[UserPreferences.SHARE_PRO] = false
    remove(UserPreferences.SHARE_PRO_SOURCE)
    remove(UserPreferences.SHARE_PRO_CODE_SOURCE)
    remove(UserPreferences.SHARE_PRO_SERVER_CODE_SOURCE)
}
