/*
 * Request and response bodies for in-app messages, push token registration, premium access code
 * redemption and catalog cover submissions. Each response wrapper carries an ok flag that defaults
 * to false, and some also carry an optional error. The request types require their identifying
 * fields.
 */
package com.zalnelor.fireflybookdiary.network

// Bodies of FireflyMessagesApi, FireflyPushApi, PremiumAccessCodeApi and CatalogCoverApi.

data class FireflyMessageDto(
    val id: Long = 0L,
    val type: String = "",
    val title: String = "",
    val summary: String? = null,
    val body: String? = null,
    val imageUrl: String? = null,
    val buttonLabel: String? = null,
    val primaryButtonLabel: String? = null,
    val actionType: String = "none",
    val dismissible: Boolean = true,
    val pinned: Boolean = false,
    val archivable: Boolean = true,
    val showAsDialog: Boolean = false,
    val publishedAt: String? = null,
    val authorName: String? = null,
    val authorType: String? = null,
)

data class FireflyMessagesResponse(
    val ok: Boolean = false,
    val message: String? = null,
    val messages: List<FireflyMessageDto> = emptyList(),
)

/**
 * All seven fields are required; enabled and notificationsAllowed are sent as separate flags, and
 * versionCode is sent as an Int.
 */
data class FireflyPushRegistrationRequest(
    val token: String,
    val installationId: String,
    val locale: String,
    val platform: String,
    val versionCode: Int,
    val enabled: Boolean,
    val notificationsAllowed: Boolean,
)

/**
 * Identifies a registration by the same token and installationId pair that the registration
 * request carries.
 */
data class FireflyPushUnregisterRequest(
    val token: String,
    val installationId: String,
)

data class FireflyPushResponse(
    val ok: Boolean = false,
    val error: String? = null,
)

data class PremiumAccessCodeRedeemRequest(
    val code: String,
    val target: String? = null,
)

/**
 * grant is nullable and uses the same PremiumAccessCodeGrantDto as the grants list response below.
 */
data class PremiumAccessCodeRedeemResponse(
    val ok: Boolean = false,
    val error: String? = null,
    val grant: PremiumAccessCodeGrantDto? = null,
)

data class PremiumAccessCodeGrantDto(
    val target: String? = null,
    val source: String? = null,
    val grantedAt: String? = null,
)

data class PremiumAccessCodeGrantsResponse(
    val ok: Boolean = false,
    val grants: List<PremiumAccessCodeGrantDto> = emptyList(),
)

/**
 * Every field is nullable, including id and status.
 */
data class CatalogCoverSubmissionDto(
    val id: String? = null,
    val status: String? = null,
    val isbn: String? = null,
    val workId: String? = null,
    val editionId: String? = null,
    val coverUrl: String? = null,
    val createdAt: String? = null,
)

data class CatalogCoverSubmissionResponse(
    val ok: Boolean = false,
    val submission: CatalogCoverSubmissionDto? = null,
)
