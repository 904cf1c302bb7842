package com.zalnelor.fireflybookdiary.data

import com.zalnelor.fireflybookdiary.network.ReaderCommunityReviewDto
import com.zalnelor.fireflybookdiary.network.ReaderCommunitySummaryDto

/** Community reviews of one work or book as ReaderServerRepository hands them on. */
data class ReaderCommunityReviewsPayload(
    val reviews: List<ReaderCommunityReviewDto> = emptyList(),
    val myReview: ReaderCommunityReviewDto? = null,
    val summary: ReaderCommunitySummaryDto? = null,
)
