/*
 * Applies a server-reported share grant. A trusted server source is recorded and turns share pro
 * on. Any other source removes the server record, and if share pro came from the server it falls
 * back to a local code source or is turned off.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences
import com.zalnelor.fireflybookdiary.data.pro.FireflyEntitlementPolicy

internal suspend fun MutablePreferences.reconcileServerShareGrant(source: String?) {
    val existingSource = this[UserPreferences.SHARE_PRO_SOURCE]
    // Only a code source the policy trusts for share, but not as a server source, counts as a
    // local fallback.
    val codeSource = this[UserPreferences.SHARE_PRO_CODE_SOURCE]
        ?.takeIf {
            FireflyEntitlementPolicy.isTrustedShareCodeSource(it) &&
                !FireflyEntitlementPolicy.isTrustedServerCodeSource(it)
        }
    if (FireflyEntitlementPolicy.isTrustedServerCodeSource(source)) {
        this[UserPreferences.SHARE_PRO_SERVER_CODE_SOURCE] = requireNotNull(source)
        this[UserPreferences.SHARE_PRO] = true
        // A Google Play source or a local code grant keeps its place as the reported source over
        // the server.
        if (existingSource != "google_play" && codeSource == null) {
            this[UserPreferences.SHARE_PRO_SOURCE] = source
        }
    } else {
        this.remove(UserPreferences.SHARE_PRO_SERVER_CODE_SOURCE)
        if (FireflyEntitlementPolicy.isTrustedServerCodeSource(existingSource)) {
            if (codeSource != null) {
                this[UserPreferences.SHARE_PRO] = true
                this[UserPreferences.SHARE_PRO_SOURCE] = codeSource
            } else {
                this[UserPreferences.SHARE_PRO] = false
                this.remove(UserPreferences.SHARE_PRO_SOURCE)
            }
        }
    }
}
