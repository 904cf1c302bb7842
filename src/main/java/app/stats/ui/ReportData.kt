/*
 * Bundles a report's titles, summary lines, stat items, chart bars and insight lists, each section
 * paired with its own title string.
 */
package app.stats.ui

internal data class ReportData(
    val brandLabel: String,
    val badgeLabel: String,
    val title: String,
    val subtitle: String,
    val summaryLine: String,
    val statItems: List<StatItem>,
    val topGenreLabel: String,
    val topGenreValue: String,
    val topAuthorLabel: String,
    val topAuthorValue: String,
    val supportChips: ArrayList<InsightItem>,
    val highlightBook: HighlightBook?,
    val streakLine: String,
    val genreBarsTitle: String,
    val genreBars: ArrayList<GenreBar>,
    val pdfDetailsTitle: String,
    val profileTitle: String,
    val profileItems: List<InsightItem>,
    val comparisonTitle: String,
    val comparisonSubtitle: String,
    val comparisonItems: List<InsightItem>,
    val activityTitle: String,
    val activityBars: ArrayList<MonthlyActivityBar>,
    val insightsTitle: String,
    val insightItems: List<InsightItem>,
    val pageLabels: List<PageLabels>,
    val footer: String,
)
