package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences
import com.zalnelor.fireflybookdiary.data.pro.FireflyEntitlementPolicy

internal fun MutablePreferences.activateCalendarProFromVerifiedPurchase() {
    this[UserPreferences.CALENDAR_PRO] = true
    // A missing Firefly Pro flag reads as false, so the cleanup below is skipped.
    val legacyFireflyPro = this[UserPreferences.FIREFLY_PRO] ?: false
    // Drop a Firefly Pro flag whose source is not a trusted global one.
    if (legacyFireflyPro && !FireflyEntitlementPolicy.isTrustedGlobalSource(this[UserPreferences.FIREFLY_PRO_SOURCE])) {
        this[UserPreferences.FIREFLY_PRO] = false
        remove(UserPreferences.FIREFLY_PRO_SOURCE)
    }
}
