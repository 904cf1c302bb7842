package com.zalnelor.fireflybookdiary.data.pro

import android.app.Activity
import android.content.Context
import com.zalnelor.fireflybookdiary.data.UserPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * One-time purchases of Calendar Pro and Share Pro through the billing service
 * ([PlayBillingStandIn] here). An entitlement is written only for a purchase the store reports
 * as owned.
 */
class FireflyProBillingRepository(
    private val userPreferences: UserPreferences,
    private val context: Context?,
    private val scope: CoroutineScope,
    private val onCalendarMessage: (FireflyProBillingMessageCode) -> Unit,
    private val onShareMessage: (FireflyProBillingMessageCode) -> Unit
) {
    data class ProductInfo(val formattedPrice: String?, val messageCode: FireflyProBillingMessageCode)

    val productId: String = FireflyProProducts.CALENDAR_SHARE_PRO
    val shareProProductId: String = FireflyProProducts.SHARE_PRO

    suspend fun queryCalendarProProductInfo(): ProductInfo = queryProductInfo()

    suspend fun queryShareProProductInfo(): ProductInfo = queryProductInfo()

    private fun queryProductInfo(): ProductInfo =
        if (PlayBillingStandIn.isBillingAvailable) {
            ProductInfo(null, FireflyProBillingMessageCode.PRODUCT_NOT_FOUND)
        } else {
            ProductInfo(null, FireflyProBillingMessageCode.BILLING_UNAVAILABLE)
        }

    private fun owns(product: String): Boolean = product in PlayBillingStandIn.queryOwnedProducts()

    suspend fun restoreOneTimePurchase(): FireflyProBillingMessageCode {
        if (!owns(productId)) return FireflyProBillingMessageCode.RESTORE_NOT_FOUND
        userPreferences.activateCalendarProFromVerifiedPurchase()
        return FireflyProBillingMessageCode.RESTORED_FROM_GOOGLE_PLAY
    }

    suspend fun restoreShareProOneTimePurchase(): FireflyProBillingMessageCode {
        val owned = owns(shareProProductId)
        userPreferences.reconcileShareProGooglePlayOwnership(owned)
        return if (owned) FireflyProBillingMessageCode.RESTORED_FROM_GOOGLE_PLAY else FireflyProBillingMessageCode.RESTORE_NOT_FOUND
    }

    /** An owned product is activated at once; otherwise the purchase flow needs the store. */
    suspend fun requestOneTimePurchase(activity: Activity): FireflyProBillingMessageCode {
        if (owns(productId)) {
            userPreferences.activateCalendarProFromVerifiedPurchase()
            return FireflyProBillingMessageCode.ALREADY_ACTIVE
        }
        return FireflyProBillingMessageCode.BILLING_UNAVAILABLE
    }

    suspend fun requestShareProOneTimePurchase(activity: Activity): FireflyProBillingMessageCode {
        if (owns(shareProProductId)) {
            userPreferences.reconcileShareProGooglePlayOwnership(true)
            return FireflyProBillingMessageCode.ALREADY_ACTIVE
        }
        return FireflyProBillingMessageCode.BILLING_UNAVAILABLE
    }

    /** Activates an owned purchase found at start-up and reports it; nothing is shown otherwise. */
    suspend fun syncPurchasesSilently() {
        if (owns(productId)) {
            userPreferences.activateCalendarProFromVerifiedPurchase()
            onCalendarMessage(FireflyProBillingMessageCode.RESTORED_FROM_GOOGLE_PLAY)
        }
    }

    /** Google Play ownership of Share Pro is reconciled both ways: a refunded purchase is dropped. */
    suspend fun syncShareProPurchasesSilently() {
        val owned = owns(shareProProductId)
        userPreferences.reconcileShareProGooglePlayOwnership(owned)
        if (owned) onShareMessage(FireflyProBillingMessageCode.RESTORED_FROM_GOOGLE_PLAY)
    }
}
