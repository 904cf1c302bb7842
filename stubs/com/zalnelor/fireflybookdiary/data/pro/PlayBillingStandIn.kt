// Stand-in for Google Play Billing (com.android.billingclient), which is not served here.
// It has no store: no product has a price and no purchase flow can start, so the app is unpaid.
// Only a test's own call records a purchase.
package com.zalnelor.fireflybookdiary.data.pro

object PlayBillingStandIn {
    private val purchasedProductIds = mutableSetOf<String>()

    /** No store is connected, so product details and purchase flows are unavailable. */
    val isBillingAvailable: Boolean = false

    /** The one-time products this account owns. */
    fun queryOwnedProducts(): Set<String> = synchronized(purchasedProductIds) { purchasedProductIds.toSet() }

    fun recordPurchaseForTest(productId: String) {
        synchronized(purchasedProductIds) { purchasedProductIds += productId }
    }

    fun clearPurchasesForTest() {
        synchronized(purchasedProductIds) { purchasedProductIds.clear() }
    }
}
