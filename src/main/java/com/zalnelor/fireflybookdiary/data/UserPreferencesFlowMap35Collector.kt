/*
 * For each upstream b_2, emit gathers Firefly, calendar, premium-package and legacy share inputs,
 * resolves them through FireflyEntitlementPolicy.resolve and forwards hasStandaloneSharePro as the
 * single Boolean.
 */
package com.zalnelor.fireflybookdiary.data

import com.zalnelor.fireflybookdiary.data.pro.FireflyEntitlementPolicy
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class UserPreferencesFlowMap35Collector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val p = value as b_2
        val fireflyPro = p.c(UserPreferences.FIREFLY_PRO) ?: false
        val fireflyProSource = p.c(UserPreferences.FIREFLY_PRO_SOURCE)
        val calendarProEnabled = p.c(UserPreferences.CALENDAR_PRO) ?: false
        // Because of ||, the server-code source is read and checked only when CALENDAR_PRO is
        // false or missing.
        val standaloneCalendarPro = calendarProEnabled || FireflyEntitlementPolicy.isTrustedServerCodeSource(
            p.c(UserPreferences.CALENDAR_PRO_SERVER_CODE_SOURCE),
        )
        val isPro = p.c(UserPreferences.IS_PRO) ?: false
        // Absent SHARE_PRO and IS_PRO entries default to false, while SHARE_PRO_SOURCE and
        // FIREFLY_PRO_SOURCE stay nullable and reach resolve as read.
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
            ).hasStandaloneSharePro,
        )
    }
}
