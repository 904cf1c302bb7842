package com.zalnelor.fireflybookdiary.data.pro

/**
 * Which stored entitlement sources are trusted. A flag whose source is not trusted grants
 * nothing: a sourceless Firefly Pro flag, or one restored from a backup ("backup_explicit").
 */
object FireflyEntitlementPolicy {
    const val GOOGLE_PLAY_SOURCE = "google_play"
    const val EXPLICIT_SOURCE = "explicit"
    const val SERVER_CODE_SOURCE = "server_access_code"
    const val SHARE_CODE_SOURCE = "share_access_code"
    const val GLOBAL_CODE_SOURCE = "firefly_access_code"

    data class Entitlements(
        val hasFireflyPro: Boolean,
        val hasStandaloneCalendarPro: Boolean,
        val hasStandaloneSharePro: Boolean
    ) {
        val hasSharePro: Boolean get() = hasFireflyPro || hasStandaloneSharePro
    }

    fun isTrustedServerCodeSource(source: String?): Boolean = source == SERVER_CODE_SOURCE

    /** Server grants count as share code grants too. */
    fun isTrustedShareCodeSource(source: String?): Boolean =
        source == SHARE_CODE_SOURCE || isTrustedServerCodeSource(source)

    fun isTrustedLocalGlobalCodeSource(source: String?): Boolean = source == GLOBAL_CODE_SOURCE

    fun isTrustedGlobalSource(source: String?): Boolean =
        source == EXPLICIT_SOURCE || isTrustedLocalGlobalCodeSource(source)

    fun isTrustedShareSource(source: String?): Boolean =
        source == GOOGLE_PLAY_SOURCE || isTrustedShareCodeSource(source)

    /**
     * The legacy premium package (IS_PRO) counts as Calendar Pro; Share Pro needs a trusted source.
     */
    fun resolve(
        fireflyProEnabled: Boolean,
        fireflyProSource: String?,
        standaloneCalendarProEnabled: Boolean,
        premiumPackageEnabled: Boolean,
        legacyShareProEnabled: Boolean,
        legacyShareProSource: String?
    ): Entitlements = Entitlements(
        hasFireflyPro = fireflyProEnabled && isTrustedGlobalSource(fireflyProSource),
        hasStandaloneCalendarPro = standaloneCalendarProEnabled || premiumPackageEnabled,
        hasStandaloneSharePro = legacyShareProEnabled && isTrustedShareSource(legacyShareProSource)
    )
}
