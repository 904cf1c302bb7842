/*
 * Repairs entitlement flags in one pass. First it clears firefly pro when its source is an
 * explicit backup, or when calendar pro is active and that source is missing. Then it sorts share
 * code sources into their proper keys, re-enables share pro from any trusted code grant, and
 * finally drops share pro whose source the policy does not trust. The steps must run in this order
 * because each reads values the earlier ones wrote.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences
import com.zalnelor.fireflybookdiary.data.pro.FireflyEntitlementPolicy

internal suspend fun MutablePreferences.repairEntitlementSeparationLocally() {
    val calendarPro = this[UserPreferences.CALENDAR_PRO] ?: false
    val legacyCalendarPro = this[UserPreferences.IS_PRO] == true
    val shouldRepairFireflyPro = calendarPro || legacyCalendarPro

    val fireflySource = this[UserPreferences.FIREFLY_PRO_SOURCE]
    val fireflyPro = this[UserPreferences.FIREFLY_PRO] ?: false
    val hasImplicitOrUnknownFireflySource =
        fireflyPro && (fireflySource == null || fireflySource.isBlank())
    // A blank source counts as unknown, so FIREFLY_PRO true with source "" and CALENDAR_PRO true
    // clears firefly pro.
    if (
        (fireflyPro && fireflySource == "backup_explicit") ||
        (shouldRepairFireflyPro && hasImplicitOrUnknownFireflySource)
    ) {
        this[UserPreferences.FIREFLY_PRO] = false
        this.remove(UserPreferences.FIREFLY_PRO_SOURCE)
    }

    val shareSource = this[UserPreferences.SHARE_PRO_SOURCE]
    val sharePro = this[UserPreferences.SHARE_PRO] ?: false
    // Back-fills the code source from an active share source that the policy trusts as a code
    // source.
    if (sharePro && FireflyEntitlementPolicy.isTrustedShareCodeSource(shareSource)) {
        val codeSource = this[UserPreferences.SHARE_PRO_CODE_SOURCE]
        if (codeSource.isNullOrBlank()) {
            this[UserPreferences.SHARE_PRO_CODE_SOURCE] = requireNotNull(shareSource)
        }
    }
    val storedCodeSource = this[UserPreferences.SHARE_PRO_CODE_SOURCE]
    // A server-type value in the local code key is moved to the server key, keeping the two kinds
    // apart.
    if (FireflyEntitlementPolicy.isTrustedServerCodeSource(storedCodeSource)) {
        this[UserPreferences.SHARE_PRO_SERVER_CODE_SOURCE] = requireNotNull(storedCodeSource)
        this.remove(UserPreferences.SHARE_PRO_CODE_SOURCE)
    }
    if (FireflyEntitlementPolicy.isTrustedServerCodeSource(shareSource)) {
        val serverCodeSource = this[UserPreferences.SHARE_PRO_SERVER_CODE_SOURCE]
        if (serverCodeSource.isNullOrBlank()) {
            this[UserPreferences.SHARE_PRO_SERVER_CODE_SOURCE] = requireNotNull(shareSource)
        }
    }

    val shareCodeSource = this[UserPreferences.SHARE_PRO_CODE_SOURCE]
        ?.takeIf { FireflyEntitlementPolicy.isTrustedShareCodeSource(it) }
    val serverShareCodeSource = this[UserPreferences.SHARE_PRO_SERVER_CODE_SOURCE]
        ?.takeIf { FireflyEntitlementPolicy.isTrustedServerCodeSource(it) }
    val effectiveShareCodeSource = shareCodeSource ?: serverShareCodeSource
    val shareWasActive = this[UserPreferences.SHARE_PRO] == true
    // When both exist, the local code grant wins over the server one.
    if (!shareWasActive && effectiveShareCodeSource != null) {
        this[UserPreferences.SHARE_PRO] = true
        this[UserPreferences.SHARE_PRO_SOURCE] = effectiveShareCodeSource
    }

    // Whatever the outcome, an inactive share entitlement never keeps a source.
    if (this[UserPreferences.SHARE_PRO] == true &&
        !FireflyEntitlementPolicy.isTrustedShareSource(this[UserPreferences.SHARE_PRO_SOURCE])
    ) {
        this[UserPreferences.SHARE_PRO] = false
        this.remove(UserPreferences.SHARE_PRO_SOURCE)
    } else if (this[UserPreferences.SHARE_PRO] != true) {
        this.remove(UserPreferences.SHARE_PRO_SOURCE)
    }
}
