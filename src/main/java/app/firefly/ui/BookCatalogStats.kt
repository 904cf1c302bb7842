package app.firefly.ui

/** A book's community figures from the reader server (CommunitySummaryMapper merges a summary into it); null is not reported. */
data class BookCatalogStats(
    @JvmField val topPosition: Int? = null,
    @JvmField val trendingRank: Int? = null,
    @JvmField val trendingEventCount: Int? = null,
    @JvmField val avgRating: Double? = null,
    @JvmField val ratingsCount: Int? = null,
    @JvmField val readersCount: Int? = null,
    @JvmField val readingCount: Int? = null,
    @JvmField val completedCount: Int? = null,
    @JvmField val planningCount: Int? = null,
    @JvmField val impressionsCount: Int? = null,
)
