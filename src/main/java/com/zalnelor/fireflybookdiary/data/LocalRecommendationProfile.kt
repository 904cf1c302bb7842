package com.zalnelor.fireflybookdiary.data

/** The reader's library in brief: built by LibraryRecommendationEngine, sent by RecommendationRepository. */
data class LocalRecommendationProfile(
    val favoriteAuthors: List<String> = emptyList(),
    val favoriteGenres: List<String> = emptyList(),
    val favoriteTags: List<String> = emptyList(),
    val favoriteLanguages: List<String> = emptyList(),
    val completedIsbns: List<String> = emptyList(),
    val readingIsbns: List<String> = emptyList(),
    val planningIsbns: List<String> = emptyList(),
    val ownedIsbns: List<String> = emptyList(),
    val excludedTitles: List<String> = emptyList(),
    val averageRating: Double? = null,
    val totalBooks: Int = 0,
    val completedBooks: Int = 0,
    val readingBooks: Int = 0,
    val planningBooks: Int = 0,
    val totalReadingSessions: Int = 0,
    val totalPagesRead: Int = 0,
    val lastReadAt: Long? = null,
)
