package app.stats.ui

/** Page and minute totals for one period. */
data class PeriodStats2(val pages: Int, val minutes: Int) {
    override fun toString(): String = "PeriodStats(pages=$pages, minutes=$minutes)"
}
