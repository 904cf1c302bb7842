package com.zalnelor.fireflybookdiary.data

/** A book with the time of its last finished session, if any. */
data class BookWithLastSession(val book: Book, val lastSessionAt: Long?)

/** Where SmartLibraryEngine found the next book to read. */
enum class RecommendationSource { LOCAL_PLAN, LOCAL_PAUSED, SERVER_CURATED }

/** One smart section of the library, as SmartLibraryEngine.compute orders them. */
sealed class SmartSection {
    data class ContinueReading(val books: List<BookWithLastSession>) : SmartSection()
    data class LongAbsent(val books: List<BookWithLastSession>) : SmartSection()
    data class TimeToStart(val books: List<Book>) : SmartSection()
    data class RecentlyAdded(val books: List<Book>) : SmartSection()
    data class RecentlyFinished(val books: List<Book>) : SmartSection()
    data class NextRecommendation(val book: Book, val source: RecommendationSource) : SmartSection()
}
