/*
 * Grants Share Pro from an access code, filing the source under the server-code or plain-code key
 * depending on what the entitlement policy says about it.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences
import com.zalnelor.fireflybookdiary.data.pro.FireflyEntitlementPolicy

internal fun MutablePreferences.activateShareProFromAccessCode(source: String) {
    this[UserPreferences.SHARE_PRO] = true
    if (FireflyEntitlementPolicy.isTrustedServerCodeSource(source)) {
        this[UserPreferences.SHARE_PRO_SERVER_CODE_SOURCE] = source
    } else {
        this[UserPreferences.SHARE_PRO_CODE_SOURCE] = source
    }
    // A "google_play" source written by activateShareProFromVerifiedPurchase is kept; a later code
    // never overwrites it.
    if (this[UserPreferences.SHARE_PRO_SOURCE] != "google_play") {
        this[UserPreferences.SHARE_PRO_SOURCE] = source
    }
}
