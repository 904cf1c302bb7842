/*
 * Request and response bodies for the awards service. They cover a challenge and registration step
 * that yields an API token, the current season and an archive of past seasons, categories,
 * nominees, and published results with raffle details. They also cover the caller's eligibility
 * and votes, casting a vote, ranked contenders and raffle entry. Every field of the response types
 * has a default, so each can be built with no arguments. Request fields have no defaults, so
 * callers must supply every value.
 */
package com.zalnelor.fireflybookdiary.network

// Bodies of AwardsApi.

data class AwardChallengeRequest(
    val installationId: String,
)

data class AwardChallengeResponse(
    val challengeId: String = "",
    val challenge: String = "",
    val cloudProjectNumber: String = "",
)

/**
 * Carries challengeId and challenge in the same shape as AwardChallengeResponse, plus the
 * installationId used in AwardChallengeRequest; none of the five fields has a default.
 */
data class AwardRegistrationRequest(
    val challengeId: String,
    val challenge: String,
    val installationId: String,
    val integrityToken: String,
    val appVersion: String,
)

/**
 * Both fields are nullable, so a body with neither a token nor an error can be represented, and
 * callers must handle that case.
 */
data class AwardRegistrationResponse(
    val apiToken: String? = null,
    val error: String? = null,
)

/**
 * status and the two time fields are kept as raw strings with no parsing or enum check, so any
 * status value the server sends passes through unchanged.
 */
data class AwardsSeasonDto(
    val id: String = "",
    val title: String? = null,
    val year: Int? = null,
    val status: String = "",
    val metricStartAt: String? = null,
    val votingEndAt: String? = null,
    val minAppVersionCode: Long? = null,
)

data class AwardsCurrentResponse(
    val season: AwardsSeasonDto? = null,
)

data class AwardsArchiveSeasonDto(
    val id: String = "",
    val title: String? = null,
    val year: Int? = null,
    val categoriesCount: Int = 0,
    val finalistsCount: Int = 0,
    val totalVotes: Int = 0,
    val uniqueVoters: Int = 0,
    val hasFirstLight: Boolean = false,
    val firstLightIssued: Boolean = false,
)

data class AwardsArchiveResponse(
    val seasons: List<AwardsArchiveSeasonDto> = emptyList(),
)

data class AwardCategoryDto(
    val id: String = "",
    val key: String? = null,
    val title: String = "",
    val description: String? = null,
    val sortOrder: Int = 0,
)

data class AwardCategoriesResponse(
    val season: AwardsSeasonDto? = null,
    val categories: List<AwardCategoryDto> = emptyList(),
)

data class AwardNomineeDto(
    val id: String = "",
    val workId: String? = null,
    val title: String = "",
    val author: String? = null,
    val coverUrl: String? = null,
    val sortOrder: Int = 0,
)

data class AwardNomineesResponse(
    val nominees: List<AwardNomineeDto> = emptyList(),
)

/**
 * rank defaults to 0 when unset, while shortlistRank is a separate nullable ranking.
 */
data class AwardResultDto(
    val categoryId: String = "",
    val nomineeId: String = "",
    val rank: Int = 0,
    val voteCount: Int = 0,
    val status: String? = null,
    val tieBreakApplied: Boolean = false,
    val shortlistRank: Int? = null,
)

data class AwardResultsSummaryDto(
    val seasonYear: Int? = null,
    val publishedAt: String? = null,
    val totalVotes: Int = 0,
    val uniqueVoters: Int = 0,
)

data class AwardPublicRaffleResultDto(
    val status: String = "",
)

data class AwardPublicRafflePrizeDto(
    val slotNo: Int = 0,
    val displayTitle: String = "",
    val description: String? = null,
)

/**
 * The lists default to empty and summary and raffle default to null, so code reading a results
 * body must allow for each part being missing.
 */
data class AwardResultsResponse(
    val results: List<AwardResultDto> = emptyList(),
    val summary: AwardResultsSummaryDto? = null,
    val raffle: AwardPublicRaffleResultDto? = null,
    val rafflePrizes: List<AwardPublicRafflePrizeDto> = emptyList(),
)

data class AwardVoteDto(
    val categoryId: String,
    val nomineeId: String,
    val votedAt: String? = null,
)

data class AwardsMeResponse(
    val eligible: Boolean = false,
    val eligibilityReason: String? = null,
    val votingOpen: Boolean = false,
    val votes: List<AwardVoteDto> = emptyList(),
)

/**
 * The body names only the nominee; no field here identifies the category.
 */
data class AwardVoteRequest(
    val nomineeId: String,
)

data class AwardVoteResponse(
    val ok: Boolean = false,
    val errorCode: String? = null,
    val serverTime: String? = null,
)

/**
 * score and scoreGapToCutoff are doubles, and the gap is nullable; finalistLimit and
 * inFinalistZone describe the cutoff next to position.
 */
data class AwardContenderDto(
    val workId: String? = null,
    val categoryKey: String = "",
    val position: Int = 0,
    val title: String = "",
    val author: String? = null,
    val coverUrl: String? = null,
    val avgRating: Double? = null,
    val ratingsCount: Int = 0,
    val finishedReadersCount: Int = 0,
    val score: Double = 0.0,
    val finalistLimit: Int = 0,
    val inFinalistZone: Boolean = false,
    val scoreGapToCutoff: Double? = null,
)

data class AwardContenderCategoryDto(
    val key: String = "",
    val title: String = "",
    val count: Int = 0,
)

/**
 * stage is the only string in this file with a non-empty default, "nominations_open", so an
 * instance built with no arguments reports that stage.
 */
data class AwardContendersResponse(
    val year: Int? = null,
    val stage: String = "nominations_open",
    val categories: List<AwardCategoryDto> = emptyList(),
    val contenders: List<AwardContenderDto> = emptyList(),
    val explanation: String? = null,
    val generatedAt: String? = null,
    val totalEligible: Int = 0,
)

data class AwardContenderMatchesResponse(
    val matches: List<AwardContenderDto> = emptyList(),
)

data class AwardRaffleEntryDto(
    val status: String = "",
    val publicCode: String? = null,
    val maskedContact: String? = null,
)

data class AwardRaffleStatusResponse(
    val raffleConfigured: Boolean = false,
    val canParticipate: Boolean = false,
    val rulesUrl: String? = null,
    val entry: AwardRaffleEntryDto? = null,
)

/**
 * termsAccepted has no default, so each request must state acceptance explicitly.
 */
data class AwardRaffleRequest(
    val contactType: String,
    val contact: String,
    val termsAccepted: Boolean,
)

data class AwardRaffleMutationResponse(
    val ok: Boolean = false,
    val entry: AwardRaffleEntryDto? = null,
    val error: String? = null,
)
