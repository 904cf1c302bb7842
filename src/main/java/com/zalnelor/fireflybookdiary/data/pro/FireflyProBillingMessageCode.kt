/*
 * Result codes for billing actions, and the purchase-screen states of both Pro products. Each
 * state starts not loading, with no product, price or message.
 */
package com.zalnelor.fireflybookdiary.data.pro

/**
 * Each value selects the outcome message to show; NONE means nothing is shown.
 */
enum class FireflyProBillingMessageCode {
    NONE,
    ACTIVATED_FROM_CODE,
    ACTIVATED_FROM_PURCHASE,
    RESTORED_FROM_GOOGLE_PLAY,
    ALREADY_ACTIVE,
    PURCHASE_PENDING,
    PURCHASE_FAILED,
    RESTORE_NOT_FOUND,
    BILLING_CLIENT_NOT_CONNECTED,
    BILLING_UNAVAILABLE,
    PRODUCT_NOT_FOUND,
    PRODUCT_UNAVAILABLE,
    NOT_CONNECTED,
    UNAVAILABLE
}

data class FireflyProBillingUiState(
    val isLoading: Boolean = false,
    val productId: String? = null,
    val formattedPrice: String? = null,
    val messageCode: FireflyProBillingMessageCode = FireflyProBillingMessageCode.NONE
)

data class ShareProBillingUiState(
    val isLoading: Boolean = false,
    val productId: String? = null,
    val shareProProductId: String? = null,
    val formattedPrice: String? = null,
    val messageCode: FireflyProBillingMessageCode = FireflyProBillingMessageCode.NONE
)
