/*
 * Maps every upstream b_2 to the hasSharePro field of FireflyEntitlementPolicy.resolve, built from
 * the same preference reads as UserPreferencesFlowMap35Collector, which forwards
 * hasStandaloneSharePro instead.
 */
package com.zalnelor.fireflybookdiary.data

import com.zalnelor.fireflybookdiary.data.pro.FireflyEntitlementPolicy
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class UserPreferencesFlowMap36Collector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val p = value as b_2
        val fireflyPro = p.c(UserPreferences.FIREFLY_PRO) ?: false
        val fireflyProSource = p.c(UserPreferences.FIREFLY_PRO_SOURCE)
        val calendarProEnabled = p.c(UserPreferences.CALENDAR_PRO) ?: false
        // A true CALENDAR_PRO decides this outright; otherwise isTrustedServerCodeSource decides
        // from CALENDAR_PRO_SERVER_CODE_SOURCE.
        val standaloneCalendarPro = calendarProEnabled || FireflyEntitlementPolicy.isTrustedServerCodeSource(
            p.c(UserPreferences.CALENDAR_PRO_SERVER_CODE_SOURCE),
        )
        val isPro = p.c(UserPreferences.IS_PRO) ?: false
        val legacyShareProEnabled = p.c(UserPreferences.SHARE_PRO) ?: false
        val legacyShareProSource = p.c(UserPreferences.SHARE_PRO_SOURCE)
        // Each upstream value yields exactly one emit; an exception from resolve or downstream
        // ends the collection.
        downstream.emit(
            FireflyEntitlementPolicy.resolve(
                fireflyProEnabled = fireflyPro,
                fireflyProSource = fireflyProSource,
                standaloneCalendarProEnabled = standaloneCalendarPro,
                premiumPackageEnabled = isPro,
                legacyShareProEnabled = legacyShareProEnabled,
                legacyShareProSource = legacyShareProSource,
            ).hasSharePro,
        )
    }
}
