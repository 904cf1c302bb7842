/*
 * Syncs share pro with Google Play ownership. Owning it forces share pro on with the "google_play"
 * source. Losing it, when Google Play was the source, falls back to a code grant or turns share
 * pro off, and any other source is left untouched.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences
import com.zalnelor.fireflybookdiary.data.pro.FireflyEntitlementPolicy

internal suspend fun MutablePreferences.reconcileShareProGooglePlayOwnership(isOwned: Boolean) {
    val existingSource = this[UserPreferences.SHARE_PRO_SOURCE]
    // The fallback prefers a local code source and otherwise takes a trusted server code source.
    val codeSource = this[UserPreferences.SHARE_PRO_CODE_SOURCE]
        ?.takeIf {
            FireflyEntitlementPolicy.isTrustedShareCodeSource(it) &&
                !FireflyEntitlementPolicy.isTrustedServerCodeSource(it)
        }
        ?: this[UserPreferences.SHARE_PRO_SERVER_CODE_SOURCE]
            ?.takeIf { FireflyEntitlementPolicy.isTrustedServerCodeSource(it) }
    if (isOwned) {
        this[UserPreferences.SHARE_PRO] = true
        this[UserPreferences.SHARE_PRO_SOURCE] = "google_play"
    } else if (existingSource == "google_play") {
        if (codeSource != null) {
            this[UserPreferences.SHARE_PRO] = true
            this[UserPreferences.SHARE_PRO_SOURCE] = codeSource
        } else {
            this[UserPreferences.SHARE_PRO] = false
            this.remove(UserPreferences.SHARE_PRO_SOURCE)
        }
    }
}
