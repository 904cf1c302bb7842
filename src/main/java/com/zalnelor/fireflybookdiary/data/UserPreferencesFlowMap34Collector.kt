/*
 * Computes the same six inputs as the other entitlement collectors for each upstream b_2, but
 * emits the hasStandaloneCalendarPro field of FireflyEntitlementPolicy.resolve, one Boolean per
 * upstream value.
 */
package com.zalnelor.fireflybookdiary.data

import com.zalnelor.fireflybookdiary.data.pro.FireflyEntitlementPolicy
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class UserPreferencesFlowMap34Collector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value is cast to b_2 whatever T is, so any other type fails emit with
        // ClassCastException.
        val p = value as b_2
        val fireflyPro = p.c(UserPreferences.FIREFLY_PRO) ?: false
        val fireflyProSource = p.c(UserPreferences.FIREFLY_PRO_SOURCE)
        val calendarProEnabled = p.c(UserPreferences.CALENDAR_PRO) ?: false
        // Calendar access counts as standalone when CALENDAR_PRO is true or
        // isTrustedServerCodeSource accepts the stored server-code source; with CALENDAR_PRO false
        // or absent, the result rests on that source alone.
        val standaloneCalendarPro = calendarProEnabled || FireflyEntitlementPolicy.isTrustedServerCodeSource(
            p.c(UserPreferences.CALENDAR_PRO_SERVER_CODE_SOURCE),
        )
        val isPro = p.c(UserPreferences.IS_PRO) ?: false
        val legacyShareProEnabled = p.c(UserPreferences.SHARE_PRO) ?: false
        val legacyShareProSource = p.c(UserPreferences.SHARE_PRO_SOURCE)
        downstream.emit(
            FireflyEntitlementPolicy.resolve(
                fireflyProEnabled = fireflyPro,
                fireflyProSource = fireflyProSource,
                standaloneCalendarProEnabled = standaloneCalendarPro,
                premiumPackageEnabled = isPro,
                legacyShareProEnabled = legacyShareProEnabled,
                legacyShareProSource = legacyShareProSource,
            ).hasStandaloneCalendarPro,
        )
    }
}
