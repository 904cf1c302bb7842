package app.stats.ui

/** 单条对比行：某项指标的上一值、当前值及变化标签。 */
data class ComparisonItem(
    val label: String,
    val previousValue: String,
    val currentValue: String,
    val deltaLabel: String,
)
