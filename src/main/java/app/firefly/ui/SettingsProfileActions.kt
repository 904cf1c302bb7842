package app.firefly.ui

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zalnelor.fireflybookdiary.data.GoogleDriveAutoBackupMode
import com.zalnelor.fireflybookdiary.data.pro.FireflyEntitlementPolicy
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingMessageCode
import com.zalnelor.fireflybookdiary.network.PremiumAccessCodeRedeemRequest
import com.zalnelor.fireflybookdiary.network.PremiumAccessCodeRedeemResponse
import com.zalnelor.fireflybookdiary.network.RetrofitClient
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import retrofit2.HttpException

// BookViewModel's Pro, access-code, profile and account actions (restore, billing message, redeem,
// save profile, sign-in and sign-out).

/** Restores Calendar Pro from an owned store purchase; the store's answer becomes the message. */
internal suspend fun BookViewModel.restoreOneTimePurchase() {
    proState.value = proState.value.copy(isLoading = true, messageCode = FireflyProBillingMessageCode.NONE)
    val code = billingRepositoryProvider.restoreOneTimePurchase()
    proState.value = proState.value.copy(isLoading = false, messageCode = code)
}

internal suspend fun BookViewModel.restoreShareProOneTimePurchase() {
    shareProState.value = shareProState.value.copy(isLoading = true, messageCode = FireflyProBillingMessageCode.NONE)
    val code = billingRepositoryProvider.restoreShareProOneTimePurchase()
    shareProState.value = shareProState.value.copy(isLoading = false, messageCode = code)
}

/** Clears the billing message, which also closes the success dialog. */
fun BookViewModel.clearBillingMessage() {
    proState.value = proState.value.copy(messageCode = FireflyProBillingMessageCode.NONE)
    shareProState.value = shareProState.value.copy(messageCode = FireflyProBillingMessageCode.NONE)
}

/**
 * Redeems an access code on the reader server. A code needs a signed-in account; only a grant the
 * server returns activates anything, and its target decides which entitlement.
 */
fun BookViewModel.redeemAccessCode(code: String): Job = viewModelScope.launch {
    isRedeemingAccessCode.value = true
    try {
        accessCodeResult.value = redeemStatus(code.trim())
    } finally {
        isRedeemingAccessCode.value = false
    }
}

private suspend fun BookViewModel.redeemStatus(code: String): RedeemStatus {
    if (code.isEmpty()) return RedeemStatus.INVALID
    val accountId = userPreferences.googleAccountId.first()
    if (accountId.isNullOrBlank()) return RedeemStatus.SIGN_IN_REQUIRED
    val response = try {
        RetrofitClient.premiumAccessCodeApi.redeem("Bearer $accountId", PremiumAccessCodeRedeemRequest(code, accessCodeTarget.value))
    } catch (e: HttpException) {
        val body = runCatching { e.response()?.errorBody()?.string() }.getOrNull()
        val refused = runCatching { Gson().fromJson(body, PremiumAccessCodeRedeemResponse::class.java) }.getOrNull()
        return refusalStatus(refused?.error, e.code())
    } catch (e: IOException) {
        return RedeemStatus.SERVICE_UNAVAILABLE
    }
    if (!response.ok) return refusalStatus(response.error, 200)
    val target = response.grant?.target?.lowercase(Locale.ROOT).orEmpty()
    return when {
        "calendar" in target -> {
            userPreferences.activateCalendarProFromServerAccessCode(FireflyEntitlementPolicy.SERVER_CODE_SOURCE)
            RedeemStatus.CALENDAR_PRO
        }
        "share" in target -> {
            userPreferences.activateShareProFromAccessCode(FireflyEntitlementPolicy.SHARE_CODE_SOURCE)
            RedeemStatus.SHARE_PRO
        }
        "firefly" in target || "pro" in target -> {
            userPreferences.activateFireflyProFromAccessCode(FireflyEntitlementPolicy.GLOBAL_CODE_SOURCE)
            RedeemStatus.FIREFLY_PRO
        }
        else -> RedeemStatus.UNSUPPORTED_TARGET
    }
}

/** The server's error word decides; without one, the HTTP status does. */
internal fun refusalStatus(error: String?, httpCode: Int): RedeemStatus = when (error?.lowercase(Locale.ROOT)) {
    "invalid_code", "not_found" -> RedeemStatus.INVALID
    "expired" -> RedeemStatus.EXPIRED
    "already_redeemed" -> RedeemStatus.ALREADY_REDEEMED
    "limit_reached" -> RedeemStatus.LIMIT_REACHED
    "rate_limited" -> RedeemStatus.RATE_LIMITED
    "unsupported_target" -> RedeemStatus.UNSUPPORTED_TARGET
    "sign_in_required", "unauthorized" -> RedeemStatus.SIGN_IN_REQUIRED
    else -> when {
        httpCode == 401 -> RedeemStatus.SIGN_IN_REQUIRED
        httpCode == 429 -> RedeemStatus.RATE_LIMITED
        httpCode >= 500 -> RedeemStatus.SERVICE_UNAVAILABLE
        else -> RedeemStatus.INVALID
    }
}

/** Saves the profile's name, gender and birth date (milliseconds) together. */
fun BookViewModel.saveProfile(name: String, gender: String, birthdateMillis: Long): Job =
    viewModelScope.launch { userPreferences.saveUserProfile(name, birthdateMillis, gender) }

/** Stores the avatar picture's location; null removes it. */
fun BookViewModel.saveAvatarUri(uri: String?): Job = viewModelScope.launch { userPreferences.saveUserAvatarUri(uri) }

/** Stores the session of the account Google sign-in holds now, or clears it when there is none. */
fun BookViewModel.refreshAccount(): Job = viewModelScope.launch { googleAuthRepository.persistLastSignedInSession() }

/** The sign-in screen's intent; a build without a usable web client id reports it instead. */
fun BookViewModel.signInIntent(): android.content.Intent? =
    runCatching { googleAuthRepository.getSignInIntent() }
        .onFailure { authMessage.value = it.message }
        .getOrNull()

fun BookViewModel.handleSignInResult(data: android.content.Intent?): Job = viewModelScope.launch {
    authMessage.value = googleAuthRepository.handleSignInResult(data).exceptionOrNull()?.message
}

/** Signs out; after a sign-out the automatic Drive backup is manual again and its work is dropped (BookViewModelTask.signOut). */
fun BookViewModel.signOut(): Job = viewModelScope.launch {
    val result = googleAuthRepository.signOut()
    authMessage.value = result.exceptionOrNull()?.message
    if (result.isSuccess) setGoogleDriveAutoBackupMode(GoogleDriveAutoBackupMode.MANUAL)
}
