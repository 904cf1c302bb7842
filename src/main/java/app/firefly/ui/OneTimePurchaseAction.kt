/*
 * Two purchase flows share one pattern. Each sets loading and clears the message, then awaits the
 * billing request. It then clears loading and stores the product id and the returned code.
 */
package app.firefly.ui

import android.app.Activity
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingMessageCode

internal suspend fun BookViewModel.purchaseOneTime(activity: Activity) {
    // Resetting to NONE hides the old message while the request runs.
    proState.value = proState.value.copy(isLoading = true, messageCode = FireflyProBillingMessageCode.NONE)
    val code = billingRepositoryProvider.requestOneTimePurchase(activity)
    // proState.value is read again after the suspension, so changes made to it meanwhile are kept.
    proState.value = proState.value.copy(
        isLoading = false,
        productId = billingRepositoryProvider.productId,
        messageCode = code
    )
}

internal suspend fun BookViewModel.purchaseShareProOneTime(activity: Activity) {
    shareProState.value = shareProState.value.copy(isLoading = true, messageCode = FireflyProBillingMessageCode.NONE)
    val code = billingRepositoryProvider.requestShareProOneTimePurchase(activity)
    shareProState.value = shareProState.value.copy(
        isLoading = false,
        shareProProductId = billingRepositoryProvider.shareProProductId,
        messageCode = code
    )
}
