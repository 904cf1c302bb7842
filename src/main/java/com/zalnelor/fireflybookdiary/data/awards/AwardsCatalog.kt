package com.zalnelor.fireflybookdiary.data.awards

import com.zalnelor.fireflybookdiary.network.AwardCategoryDto
import com.zalnelor.fireflybookdiary.network.AwardNomineeDto
import com.zalnelor.fireflybookdiary.network.AwardPublicRafflePrizeDto
import com.zalnelor.fireflybookdiary.network.AwardPublicRaffleResultDto
import com.zalnelor.fireflybookdiary.network.AwardResultDto
import com.zalnelor.fireflybookdiary.network.AwardResultsSummaryDto
import com.zalnelor.fireflybookdiary.network.AwardsSeasonDto

/** One awards season with its categories, nominees by category id and, once published, results. */
data class AwardsCatalog(
    val season: AwardsSeasonDto,
    val categories: List<AwardCategoryDto>,
    val nominees: Map<String, List<AwardNomineeDto>>,
    val results: List<AwardResultDto>,
    val summary: AwardResultsSummaryDto?,
    val raffle: AwardPublicRaffleResultDto?,
    val rafflePrizes: List<AwardPublicRafflePrizeDto>,
)

/** The installation could not be verified, so no awards token was issued. */
class AwardsVerificationException(cause: Throwable) : Exception(cause.message, cause)

/** The server refuses votes from this app version (HTTP 426). */
class AwardsUpdateRequiredException(cause: Throwable) : Exception(cause.message, cause)
