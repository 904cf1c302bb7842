/*
 * Builds the smart library sections from a list of books and a map from book id to last
 * reading-session time, using domain objects only. compute derives every section from the same
 * inputs in a fixed order: ContinueReading, LongAbsent, TimeToStart, RecentlyAdded,
 * RecentlyFinished, then at most one NextRecommendation. A section is added only when it has
 * books, and each list is capped at MAX_BOOKS_PER_SECTION. The final step hands off to
 * resolveNextBook with a shifted clock, so that method's built-in 7-day activity window follows
 * the caller's absent threshold.
 */
package com.zalnelor.fireflybookdiary.data

/**
 * Pure function object that computes smart library sections from local data.
 * No Android dependencies — operates on domain objects only.
 */
object SmartLibraryEngine {

    const val DEFAULT_ABSENT_THRESHOLD_DAYS = 7
    const val DEFAULT_PLANNING_THRESHOLD_DAYS = 14
    const val DEFAULT_RECENT_ADDED_DAYS = 14
    const val DEFAULT_RECENT_FINISHED_DAYS = 30
    const val MAX_BOOKS_PER_SECTION = 10

    /**
     * True when the reader has moved past startPage, or, for books starting at page 0 or 1, when
     * any page above 0 is recorded. For example, startPage 1 with currentPage 1 counts as
     * progress, but startPage 5 with currentPage 3 does not.
     */
    private fun Book.hasProgress(): Boolean = this.currentPage > this.startPage ||
            (this.currentPage > 0 && this.startPage <= 1)

    /**
     * Widens to Long before multiplying, so large day counts cannot overflow Int; 7 gives
     * 604,800,000 ms.
     */
    private fun Int.daysToMillis(): Long = this.toLong() * 24L * 60L * 60L * 1000L

    fun compute(
        books: List<Book>,
        lastSessionMap: Map<Int, Long>,
        nowMillis: Long = System.currentTimeMillis(),
        serverNextBook: Book? = null,
        absentThresholdDays: Int = DEFAULT_ABSENT_THRESHOLD_DAYS,
        planningThresholdDays: Int = DEFAULT_PLANNING_THRESHOLD_DAYS,
        recentAddedDays: Int = DEFAULT_RECENT_ADDED_DAYS,
        recentFinishedDays: Int = DEFAULT_RECENT_FINISHED_DAYS
    ): List<SmartSection> {
        val absentMs = absentThresholdDays.daysToMillis()
        val thresholdMs = planningThresholdDays.daysToMillis()
        val recentMs = recentAddedDays.daysToMillis()
        val finishedMs = recentFinishedDays.daysToMillis()
        val sections = mutableListOf<SmartSection>()

        // --- ContinueReading ---
        val readingBooks = books.filter { it.status == "READING" && it.hasProgress() }

        // Sorted by most recent session first. A null session sorts as 0, so sessionless books
        // come after all others before the cap is applied.
        val continueReading = readingBooks.mapNotNull { book ->
            val sessionTime = lastSessionMap[book.id]
            val hasRecentSession = sessionTime != null && (nowMillis - sessionTime) <= absentMs
            // A sessionless book whose progress comes only from the startPage <= 1 clause (for
            // example, both pages at 1) lands in neither this section nor LongAbsent.
            val isUnstartedWithProgress = sessionTime == null && book.currentPage > book.startPage
            if (hasRecentSession || isUnstartedWithProgress) {
                BookWithLastSession(book, sessionTime)
            } else null
        }.sortedByDescending { it.lastSessionAt ?: 0L }
            .take(MAX_BOOKS_PER_SECTION)

        if (continueReading.isNotEmpty()) {
            sections.add(SmartSection.ContinueReading(continueReading))
        }

        // --- LongAbsent ---
        val longAbsent = readingBooks.mapNotNull { book ->
            val sessionTime = lastSessionMap[book.id]
            // Strictly older than the window, which is the exact complement of the inclusive test
            // above, so a book with a session appears in only one of the two sections. The oldest
            // session is listed first.
            if (sessionTime != null && (nowMillis - sessionTime) > absentMs) {
                BookWithLastSession(book, sessionTime)
            } else null
        }.sortedBy { it.lastSessionAt ?: 0L }
            .take(MAX_BOOKS_PER_SECTION)

        if (longAbsent.isNotEmpty()) {
            sections.add(SmartSection.LongAbsent(longAbsent))
        }

        // --- TimeToStart ---
        val timeToStart = books.filter { book ->
            book.status == "PLANNING" &&
                (nowMillis - book.dateAdded) > thresholdMs &&
                !lastSessionMap.containsKey(book.id)
        }.sortedBy { it.dateAdded }
            .take(MAX_BOOKS_PER_SECTION)

        // Holds PLANNING books added more than planningThresholdDays ago that have never had any
        // session, with the oldest addition first.
        if (timeToStart.isNotEmpty()) {
            sections.add(SmartSection.TimeToStart(timeToStart))
        }

        // --- RecentlyAdded ---
        val recentlyAdded = books.filter { (nowMillis - it.dateAdded) <= recentMs }
            .sortedByDescending { it.dateAdded }
            .take(MAX_BOOKS_PER_SECTION)

        // Status is ignored here, so a book can also appear in other sections. A dateAdded after
        // nowMillis gives a negative age and is included.
        if (recentlyAdded.isNotEmpty()) {
            sections.add(SmartSection.RecentlyAdded(recentlyAdded))
        }

        // --- RecentlyFinished ---
        val recentlyFinished = books.filter { book ->
            book.status == "COMPLETED" &&
                book.finishDate != null &&
                (nowMillis - book.finishDate!!) <= finishedMs
        }.sortedByDescending { it.finishDate ?: 0L }
            .take(MAX_BOOKS_PER_SECTION)

        // The finishDate null check runs before the !!, so the filter cannot throw; the newest
        // finish is listed first.
        if (recentlyFinished.isNotEmpty()) {
            sections.add(SmartSection.RecentlyFinished(recentlyFinished))
        }

        // --- NextRecommendation ---
        // nowMillis is shifted so the fixed 7-day window in resolveNextBook matches absentThresholdDays.
        val resolved = resolveNextBook(books, lastSessionMap, nowMillis - absentMs + 7.daysToMillis(), serverNextBook)
        // With absentThresholdDays 3, the clock passed is now plus 4 days, so the test (now + 4d −
        // session) <= 7d becomes now − session <= 3d. The recommendation is always the last
        // section.
        if (resolved != null) {
            sections.add(resolved)
        }

        // Empty sections are left out, so the list may be empty, and callers cannot assume that
        // any given section is present.
        return sections
    }

    /**
     * Picks one book by priority: an unread PLANNING book, then a paused READING book, then
     * serverNextBook, and otherwise null. When called directly, books with a session no more than
     * 7 days before nowMillis count as active and are excluded.
     */
    fun resolveNextBook(
        books: List<Book>,
        lastSessionMap: Map<Int, Long>,
        nowMillis: Long,
        serverNextBook: Book?
    ): SmartSection.NextRecommendation? {
        // Active reading book IDs (for exclusion)
        val activeReadingIds = books
            .filter { it.status == "READING" && it.hasProgress() }
            .mapNotNull { book ->
                val sessionTime = lastSessionMap[book.id]
                // This uses a fixed 7 days; compute shifts nowMillis so its absentThresholdDays applies.
                if (sessionTime != null && (nowMillis - sessionTime) <= 7.daysToMillis()) {
                    book.id
                } else null
            }.toSet()

        // 1. Local plan: oldest PLANNING book by dateAdded, excluding books with active reading
        val localPlan = books
            .filter { book ->
                book.status == "PLANNING" &&
                    !lastSessionMap.containsKey(book.id) &&
                    book.id !in activeReadingIds
            }
            .minByOrNull { it.dateAdded }
        // minByOrNull keeps the first book on a dateAdded tie, so list order breaks ties.
        if (localPlan != null) {
            return SmartSection.NextRecommendation(localPlan, RecommendationSource.LOCAL_PLAN)
        }

        // 2. Local paused reading: oldest READING book by last session, not currently active
        val localPaused = books
            .filter { book ->
                book.status == "READING" &&
                    book.id !in activeReadingIds
            }
            .mapNotNull { book ->
                val sessionTime = lastSessionMap[book.id]
                // READING books without recorded progress still qualify here, but books with no
                // session are dropped. The book with the oldest session wins.
                if (sessionTime != null) book to sessionTime else null
            }
            .minByOrNull { it.second }
            ?.first
        if (localPaused != null) {
            return SmartSection.NextRecommendation(localPaused, RecommendationSource.LOCAL_PAUSED)
        }

        // 3. Server-curated (passed in)
        if (serverNextBook != null) {
            // The server book is returned as passed, without the status or session checks applied
            // to local books.
            return SmartSection.NextRecommendation(serverNextBook, RecommendationSource.SERVER_CURATED)
        }

        // 4. None
        return null
    }
}
