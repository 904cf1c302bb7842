/*
 * Keeps the source as the calendar server-code grant only when the policy trusts it as a server
 * code source, and a null or untrusted source removes any stored grant.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences
import com.zalnelor.fireflybookdiary.data.pro.FireflyEntitlementPolicy

internal suspend fun MutablePreferences.reconcileServerCalendarGrant(source: String?) {
    if (FireflyEntitlementPolicy.isTrustedServerCodeSource(source)) {
        this[UserPreferences.CALENDAR_PRO_SERVER_CODE_SOURCE] = requireNotNull(source)
    } else {
        this.remove(UserPreferences.CALENDAR_PRO_SERVER_CODE_SOURCE)
    }
}
