package com.zalnelor.fireflybookdiary.data.pro

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareExportEntitlementTest {
    @Test
    fun proOnlyCapabilityIsRefusedWhileUnpaid() {
        val unpaid = ShareExportEntitlementPolicy.resolve(hasFireflyPro = false, hasCalendarPro = false, hasStandaloneSharePro = false)
        assertTrue(ShareExportCapability.entries.none { unpaid.canUse(it) })
        // Calendar Pro alone does not unlock the share exports; Share Pro does.
        assertFalse(ShareExportEntitlementPolicy.resolve(false, true, false).canUse(ShareExportCapability.LIBRARY_CSV))
        assertTrue(ShareExportEntitlementPolicy.resolve(false, false, true).canUse(ShareExportCapability.LIBRARY_CSV))
    }

    @Test
    fun flagsWithoutATrustedSourceGrantNothing() {
        val fromBackup = FireflyEntitlementPolicy.resolve(true, "backup_explicit", false, false, true, null)
        assertFalse(fromBackup.hasFireflyPro)
        assertFalse(fromBackup.hasSharePro)
        val purchased = FireflyEntitlementPolicy.resolve(false, null, false, true, true, FireflyEntitlementPolicy.GOOGLE_PLAY_SOURCE)
        assertTrue(purchased.hasSharePro)
        assertTrue(purchased.hasStandaloneCalendarPro)
        assertFalse(purchased.hasFireflyPro)
    }
}
