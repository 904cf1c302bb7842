/*
 * Marks Share Pro as granted by a verified purchase, tagging its source "google_play".
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.activateShareProFromVerifiedPurchase() {
    this[UserPreferences.SHARE_PRO] = true
    this[UserPreferences.SHARE_PRO_SOURCE] = "google_play"
}
