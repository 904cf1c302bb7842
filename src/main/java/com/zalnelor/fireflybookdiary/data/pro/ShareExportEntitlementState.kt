package com.zalnelor.fireflybookdiary.data.pro

/**
 * The entitlements the share and export screens check. Calendar Pro alone unlocks none of the
 * [ShareExportCapability] exports.
 */
data class ShareExportEntitlementState(
    val hasFireflyPro: Boolean,
    val hasCalendarPro: Boolean,
    val hasStandaloneSharePro: Boolean
) {
    fun canUse(capability: ShareExportCapability): Boolean = when (capability) {
        ShareExportCapability.LIBRARY_CSV,
        ShareExportCapability.YEARLY_SUMMARY_IMAGE,
        ShareExportCapability.MONTHLY_SUMMARY_IMAGE,
        ShareExportCapability.QUOTE_STUDIO_ADVANCED -> hasFireflyPro || hasStandaloneSharePro
    }
}
