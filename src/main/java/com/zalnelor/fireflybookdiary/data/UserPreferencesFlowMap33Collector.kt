/*
 * Maps each upstream b_2 to one Boolean by gathering six entitlement inputs, passing them to
 * FireflyEntitlementPolicy.resolve and forwarding only its hasFireflyPro result downstream.
 */
package com.zalnelor.fireflybookdiary.data

import com.zalnelor.fireflybookdiary.data.pro.FireflyEntitlementPolicy
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class UserPreferencesFlowMap33Collector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast ignores T, so a value that is not a b_2 throws ClassCastException out of emit
        // and ends the collection.
        val p = value as b_2
        // Missing flags become false, while the source entries stay nullable and pass to resolve
        // unchanged.
        val fireflyPro = p.c(UserPreferences.FIREFLY_PRO) ?: false
        val fireflyProSource = p.c(UserPreferences.FIREFLY_PRO_SOURCE)
        val calendarProEnabled = p.c(UserPreferences.CALENDAR_PRO) ?: false
        // Because of the short-circuit, a true CALENDAR_PRO skips reading the server-code source;
        // otherwise the flag equals isTrustedServerCodeSource of that source.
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
            ).hasFireflyPro,
        )
    }
}
