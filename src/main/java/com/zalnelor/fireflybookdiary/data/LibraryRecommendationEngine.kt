/*
 * Builds two on-device results from the library: a profile summarizing reading habits, and a set
 * of up to five ranked picks plus one revisit suggestion. Both buildProfile and compute draw on
 * the same engaged books: completed, rated 4 or higher, or having any reading log. They count
 * normalized author, genre, tag and language tokens from those books. compute then scores each
 * unfinished book on those counts plus rating, waiting time and stalled progress. Nothing is
 * stored between calls, so results depend only on the arguments and nowMillis.
 */
package com.zalnelor.fireflybookdiary.data

import kotlin.math.roundToInt

/**
 * Deterministic on-device recommendation ranking for the personal library.
 * Rules are simple and explainable (author/genre/tags/language/progress/waiting-time/rating).
 */
object LibraryRecommendationEngine {

    /**
     * Upper bound on the size of weekendPicks after sorting.
     */
    private const val MAX_RECOMMENDATIONS = 5

    fun buildProfile(
        books: List<Book>,
        logs: List<ReadingLog>,
        lastSessionMap: Map<Int, Long>
    ): LocalRecommendationProfile {
        val completed = books.filter { it.status == "COMPLETED" }
        val reading = books.filter { it.status == "READING" }
        val planning = books.filter { it.status == "PLANNING" }
        val rated = books.filter { it.rating > 0 }
        val activityIds = logs.map { it.bookId }.toSet()

        val profileBooks = books.filter {
            it.status == "COMPLETED" || it.rating >= 4 || it.id in activityIds
        }

        // Favorite lists come from topTokens, ordered by count and then alphabetically. ISBN lists
        // are deduplicated after stripping hyphens and spaces, then capped. averageRating is null
        // when no book has a positive rating. lastReadAt takes the newest value in lastSessionMap,
        // falls back to the newest log date, and is null when both are empty.
        return LocalRecommendationProfile(
            favoriteAuthors = topTokens(profileBooks.flatMap { splitPeople(it.author) }, 10),
            favoriteGenres = topTokens(profileBooks.mapNotNull { it.genre?.let(::normalizedToken) }, 12),
            favoriteTags = topTokens(profileBooks.flatMap { it.tags.mapNotNull(::normalizedToken) }, 16),
            favoriteLanguages = topTokens(profileBooks.mapNotNull { it.languageCode?.let(::normalizedToken) }, 6),
            completedIsbns = completed.mapNotNull { normalizedIsbnOrNull(it.isbn) }.distinct().take(80),
            readingIsbns = reading.mapNotNull { normalizedIsbnOrNull(it.isbn) }.distinct().take(40),
            planningIsbns = planning.mapNotNull { normalizedIsbnOrNull(it.isbn) }.distinct().take(80),
            ownedIsbns = books.mapNotNull { normalizedIsbnOrNull(it.isbn) }.distinct().take(250),
            excludedTitles = books.map { it.title.trim() }.filter { it.isNotBlank() }.distinctBy { it.lowercase() }.take(250),
            averageRating = rated.takeIf { it.isNotEmpty() }?.map { it.rating }?.average(),
            totalBooks = books.size,
            completedBooks = completed.size,
            readingBooks = reading.size,
            planningBooks = planning.size,
            totalReadingSessions = logs.size,
            totalPagesRead = logs.sumOf { it.pagesRead.coerceAtLeast(0) },
            lastReadAt = lastSessionMap.values.maxOrNull() ?: logs.maxOfOrNull { it.date }
        )
    }

    fun compute(
        books: List<Book>,
        logs: List<ReadingLog>,
        lastSessionMap: Map<Int, Long>,
        nowMillis: Long = System.currentTimeMillis()
    ): LibraryRecommendationSet {
        // Returning early also keeps the later modulo by fallbackPool.size from running on an
        // empty list.
        if (books.isEmpty()) {
            return LibraryRecommendationSet()
        }

        val readBookIds = logs.map { it.bookId }.toSet()
        val activelyEngaged = books.filter {
            it.status == "COMPLETED" || it.rating >= 4 || it.id in readBookIds
        }

        val authorWeights = weightedTokens(activelyEngaged.flatMap { splitPeople(it.author) })
        val genreWeights = weightedTokens(activelyEngaged.mapNotNull { it.genre?.let(::normalizedToken) })
        val tagWeights = weightedTokens(activelyEngaged.flatMap { it.tags.mapNotNull(::normalizedToken) })
        val languageWeights = weightedTokens(activelyEngaged.mapNotNull { it.languageCode?.let(::normalizedToken) })

        // Unfinished books are the candidates; if every book is completed, the whole library is used.
        val candidates = books.filter { it.status != "COMPLETED" }.ifEmpty { books }

        val ranked = candidates
            .asSequence()
            .mapNotNull { book ->
                var score = 0
                val reasons = mutableListOf<RecommendationReason>()

                // The score sums the counts of every name in this book. If engaged books credit
                // "ann lee" twice and "bo ray" once, "Ann Lee & Bo Ray" gives 3, adding 35 + 9 =
                // 44.
                val authorScore = splitPeople(book.author).sumOf { authorWeights[it] ?: 0 }
                if (authorScore > 0) {
                    score += 35 + (authorScore * 3)
                    reasons += RecommendationReason.SAME_AUTHOR
                }

                val genreScore = book.genre?.let(::normalizedToken)?.let { genreWeights[it] ?: 0 } ?: 0
                if (genreScore > 0) {
                    score += 28 + (genreScore * 4)
                    reasons += RecommendationReason.SAME_GENRE
                }

                val tagsScore = book.tags
                    .mapNotNull(::normalizedToken)
                    .sumOf { tagWeights[it] ?: 0 }
                if (tagsScore > 0) {
                    score += 18 + (tagsScore * 2)
                    reasons += RecommendationReason.SAME_TAGS
                }

                val languageScore = book.languageCode?.let(::normalizedToken)?.let { languageWeights[it] ?: 0 } ?: 0
                if (languageScore > 0) {
                    score += 8 + languageScore
                    reasons += RecommendationReason.SAME_LANGUAGE
                }

                // Public average rating is used first; the personal rating is the fallback.
                val publicRatingScore = when {
                    (book.avgRating ?: 0.0) > 0.0 -> (((book.avgRating ?: 0.0) * 5.0).roundToInt())
                    // The personal rating is consulted only when avgRating is null or not
                    // positive. A rating of 4 maps to 40 and adds 10 with HIGH_RATING, while 3
                    // maps to 30 and adds nothing.
                    book.rating > 0 -> (book.rating * 10)
                    else -> 0
                }
                if (publicRatingScore >= 40) {
                    score += publicRatingScore / 4
                    reasons += RecommendationReason.HIGH_RATING
                }

                // The difference is clamped at zero, so a dateAdded later than nowMillis counts as
                // 0 days. A planning book added 30 days ago adds 10, and waits beyond 90 days are
                // capped at +30.
                val daysInList = ((nowMillis - book.dateAdded).coerceAtLeast(0) / DAY_MILLIS).toInt()
                if (book.status == "PLANNING" && daysInList >= 14) {
                    score += (daysInList.coerceAtMost(90)) / 3
                    reasons += RecommendationReason.LONG_WAITING
                }

                val lastSession = lastSessionMap[book.id]
                // The bonus applies only when the book has moved past its start page. A missing
                // session counts as 12 days and ages are capped at 60, so a session 5 days ago
                // adds 23.
                if (book.status == "READING" && book.currentPage > book.startPage) {
                    val staleDays = if (lastSession != null) {
                        ((nowMillis - lastSession).coerceAtLeast(0) / DAY_MILLIS).toInt().coerceAtMost(60)
                    } else {
                        12
                    }
                    score += 18 + staleDays
                    reasons += RecommendationReason.UNFINISHED_PROGRESS
                }

                // Books scoring zero are dropped. Ties are broken by the newest dateAdded, then by
                // title case-insensitively.
                if (score <= 0) null else BookRecommendation(book = book, score = score, reasons = reasons.distinct())
            }
            .sortedWith(
                compareByDescending<BookRecommendation> { it.score }
                    .thenByDescending { it.book.dateAdded }
                    .thenBy { it.book.title.lowercase() }
            )
            .take(MAX_RECOMMENDATIONS)
            .toList()

        // Books in progress are left out so the revisit suggestion differs from stalled reads. If
        // that removes everything, the pool reverts to all candidates.
        var fallbackPool = candidates.filter { book ->
            !(book.status == "READING" && book.currentPage > book.startPage)
        }
        if (fallbackPool.isEmpty()) {
            fallbackPool = candidates
        }
        if (fallbackPool.isEmpty()) {
            fallbackPool = books
        }

        // Sorting by id makes the pick depend only on time. Int.MIN_VALUE is mapped to 0 because
        // abs leaves it negative. For example, nowMillis 9970 gives 10, so a pool of 3 yields
        // index 1.
        val revisitSuggestion = fallbackPool.sortedBy { it.id }[
            ((nowMillis / 997L).toInt().let { if (it == Int.MIN_VALUE) 0 else kotlin.math.abs(it) }) % fallbackPool.size
        ]

        return LibraryRecommendationSet(
            weekendPicks = ranked,
            revisitSuggestion = revisitSuggestion
        )
    }

    private fun normalizedIsbnOrNull(isbn: String?): String? {
        // Trailing spaces, hyphens and inner spaces are removed, so "978-0 1" becomes "97801". A
        // blank result becomes null.
        val value = isbn?.trim()?.replace("-", "")?.replace(" ", "")
        return value?.takeIf { it.isNotBlank() }
    }

    private fun normalizedToken(value: String): String? {
        // Lowercases the value and collapses whitespace runs to one space, so "  Sci   Fi "
        // becomes "sci fi". Blank input yields null.
        val trimmed = value.trim().lowercase().replace(Regex("\\s+"), " ")
        return trimmed.takeIf { it.isNotBlank() }
    }

    /**
     * The word separators carry spaces so names containing those letters stay whole. "Ann Lee and
     * Bo Ray" becomes "ann lee" and "bo ray".
     */
    private fun splitPeople(raw: String): List<String> {
        return raw
            .split(",", ";", "&", " і ", " and ")
            .mapNotNull { normalizedToken(it) }
    }

    /**
     * Ordering is by descending count, with the token text as tiebreak, so equal counts keep a
     * stable alphabetical order.
     */
    private fun topTokens(tokens: List<String>, limit: Int): List<String> {
        return weightedTokens(tokens)
            .entries
            .sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
            .take(limit)
            .map { it.key }
    }

    /**
     * Maps each non-blank token to how many times it occurs. Occurrences across books add up, and
     * these counts act as the weights in compute.
     */
    private fun weightedTokens(tokens: List<String>): Map<String, Int> {
        return tokens
            .filter { it.isNotBlank() }
            .groupingBy { it }
            .eachCount()
    }

    /**
     * Milliseconds in a day (86,400,000), used with integer division, so partial days round down.
     */
    private const val DAY_MILLIS = 24L * 60L * 60L * 1000L
}
