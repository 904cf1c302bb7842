package com.zalnelor.fireflybookdiary.data

/** Why LibraryRecommendationEngine picked a book from the reader's own library. */
enum class RecommendationReason { SAME_AUTHOR, SAME_GENRE, SAME_TAGS, SAME_LANGUAGE, HIGH_RATING, LONG_WAITING, UNFINISHED_PROGRESS }

/** A library book with its score and the reasons behind it. */
data class BookRecommendation(val book: Book, val score: Int, val reasons: List<RecommendationReason>)

/** The weekend picks from the library and one book to revisit; an empty library has neither. */
data class LibraryRecommendationSet(
    val weekendPicks: List<BookRecommendation> = emptyList(),
    val revisitSuggestion: Book? = null,
)
