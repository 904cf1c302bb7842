package app.stats.ui

/** 排行榜中的一项：名称及其计数。 */
data class TopItem(val name: String, val count: Int)
