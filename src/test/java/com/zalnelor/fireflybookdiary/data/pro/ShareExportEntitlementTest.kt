/*
 * Checks the share-export paywall. ShareExportEntitlementPolicy turns three stored Pro flags into
 * access for each capability. FireflyProBillingRepository changes those flags only through its
 * billing calls. FireflyEntitlementPolicy ignores set flags unless Google Play is given as their
 * source. Each test leaves no recorded purchase and an empty DataStore behind.
 */
package com.zalnelor.fireflybookdiary.data.pro

import android.app.Activity
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareExportEntitlementTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun reset() {
        // Purchases recorded by one test would otherwise unlock exports in the next test.
        PlayBillingStandIn.clearPurchasesForTest()
        runBlocking { context.dataStore.edit { it.clear() } }
    }

    /** What the export screens check, read as CsvExportJob reads it. */
    private suspend fun entitlement(prefs: UserPreferences) =
        ShareExportEntitlementPolicy.resolve(prefs.isFireflyPro.first(), prefs.isCalendarPro.first(), prefs.hasStandaloneSharePro.first())

    @Test
    fun proOnlyCapabilityIsRefusedWhileUnpaid() = runBlocking {
        val prefs = UserPreferences(context)
        // The runBlocking scope is passed as the repository's coroutine scope.
        val billing = FireflyProBillingRepository(prefs, context, this, {}, {})
        assertFalse(entitlement(prefs).canUse(ShareExportCapability.LIBRARY_CSV))
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // A bare Robolectric activity cannot start a purchase, so the request reports billing as
        // unavailable and grants nothing.
        assertEquals(FireflyProBillingMessageCode.BILLING_UNAVAILABLE, billing.requestShareProOneTimePurchase(activity))
        assertEquals(FireflyProBillingMessageCode.RESTORE_NOT_FOUND, billing.restoreShareProOneTimePurchase())
        // A silent sync with nothing owned leaves every capability locked, not just the CSV
        // export.
        billing.syncShareProPurchasesSilently()
        assertTrue(ShareExportCapability.entries.none { entitlement(prefs).canUse(it) })

        // Only a purchase the store reports as owned unlocks the exports.
        PlayBillingStandIn.recordPurchaseForTest(FireflyProProducts.SHARE_PRO)
        // Once the purchase is recorded, a restore finds it and reports Google Play as the source.
        assertEquals(FireflyProBillingMessageCode.RESTORED_FROM_GOOGLE_PLAY, billing.restoreShareProOneTimePurchase())
        assertTrue(entitlement(prefs).canUse(ShareExportCapability.LIBRARY_CSV))
    }

    @Test
    fun calendarProAloneUnlocksNoShareExport() {
        // Calendar Pro alone is not enough for any share export, while Firefly Pro alone unlocks
        // even the advanced quote studio.
        assertFalse(ShareExportEntitlementPolicy.resolve(false, true, false).canUse(ShareExportCapability.MONTHLY_SUMMARY_IMAGE))
        assertTrue(ShareExportEntitlementPolicy.resolve(true, false, false).canUse(ShareExportCapability.QUOTE_STUDIO_ADVANCED))
    }

    @Test
    fun flagsWithoutATrustedSourceGrantNothing() {
        // Set flags whose source is a backup, with no trusted source given, resolve to no Pro at
        // all.
        val fromBackup = FireflyEntitlementPolicy.resolve(true, "backup_explicit", false, false, true, null)
        assertFalse(fromBackup.hasFireflyPro)
        assertFalse(fromBackup.hasSharePro)
        // With GOOGLE_PLAY_SOURCE as the source, the set flags are honoured, yet Firefly Pro stays
        // off.
        val purchased = FireflyEntitlementPolicy.resolve(false, null, false, true, true, FireflyEntitlementPolicy.GOOGLE_PLAY_SOURCE)
        assertTrue(purchased.hasSharePro)
        assertTrue(purchased.hasStandaloneCalendarPro)
        assertFalse(purchased.hasFireflyPro)
    }
}
