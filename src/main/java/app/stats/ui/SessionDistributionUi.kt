package app.stats.ui

/** Session-length summary: total count, median and 90th-percentile minutes, and the buckets list. */
data class SessionDistributionUi(
    val totalSessions: Int,
    val medianMinutes: Int,
    val p90Minutes: Int,
    val buckets: List<DurationBucket>,
) {
    companion object {
        val EMPTY = SessionDistributionUi(0, 0, 0, emptyList())

        /**
         * Session lengths in whole minutes, rounded up (61 s is 2 minutes); sessions of zero
         * length are left out. Buckets are half-open (5 minutes counts in "5–10") and the last
         * has no upper end.
         */
        fun fromDurations(durationsSeconds: List<Long>): SessionDistributionUi {
            val minutes = durationsSeconds.filter { it > 0L }.map { ((it + 59L) / 60L).toInt() }.sorted()
            if (minutes.isEmpty()) return EMPTY
            val buckets = listOf(0 to 5, 5 to 10, 10 to 20, 20 to 40, 40 to null).map { (from, to) ->
                DurationBucket(
                    label = if (to == null) "$from+" else "$from\u2013$to",
                    fromMin = from,
                    toMinExclusive = to,
                    count = minutes.count { m -> m >= from && (to == null || m < to) },
                )
            }
            return SessionDistributionUi(minutes.size, percentile(50, minutes), percentile(90, minutes), buckets)
        }

        /** Nearest-rank percentile of an ascending, non-empty list. */
        private fun percentile(p: Int, sorted: List<Int>): Int =
            sorted[((p * sorted.size + 99) / 100 - 1).coerceIn(0, sorted.lastIndex)]
    }
}
