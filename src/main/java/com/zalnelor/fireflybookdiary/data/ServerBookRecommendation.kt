package com.zalnelor.fireflybookdiary.data

/** A book the reader server recommends, as RecommendationRepository hands it to the screens. */
data class ServerBookRecommendation(
    val serverBookId: String? = null,
    val isbn: String? = null,
    val title: String,
    val author: String? = null,
    val coverUrl: String? = null,
    val description: String? = null,
    val genres: List<String> = emptyList(),
    val languageCode: String? = null,
    val matchScore: Int = 0,
    val reason: String? = null,
    val avgRating: String? = null,
    val ratingsCount: Int? = null,
    val readersCount: Int? = null,
    val localBookId: Int? = null,
)
