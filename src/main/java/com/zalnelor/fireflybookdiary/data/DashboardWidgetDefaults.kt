/*
 * Holds the default order and on/off set for dashboard widgets, and turns stored comma-separated
 * key strings into widget lists. resolveConfig decodes the order string through decodeOrder, which
 * passes the result to normalizeOrder. It decodes the enabled string through decodeEnabled, then
 * pairs each ordered type with its flag. encode writes the strings these decoders read.
 */
package com.zalnelor.fireflybookdiary.data

object DashboardWidgetDefaults {
    val defaultOrder: List<DashboardWidgetType> = listOf(
        DashboardWidgetType.CURRENT_READING,
        DashboardWidgetType.QUICK_ACTIONS,
        DashboardWidgetType.SHELVES,
        DashboardWidgetType.RECOMMENDATIONS,
        DashboardWidgetType.DAILY_GOAL,
        DashboardWidgetType.TODAY,
        DashboardWidgetType.SMART_SECTIONS,
        DashboardWidgetType.MINI_STATS,
        DashboardWidgetType.ACHIEVEMENTS,
        DashboardWidgetType.FIREFLY_MESSAGE,
    )

    /**
     * Every type except FIREFLY_MESSAGE.
     */
    val defaultEnabled: Set<DashboardWidgetType> =
        defaultOrder.filter { it.defaultEnabled }.toSet()

    val defaultConfig: List<DashboardWidgetConfig> =
        defaultOrder.map { DashboardWidgetConfig(type = it, enabled = defaultEnabled.contains(it)) }

    fun decodeEnabled(raw: String?): Set<DashboardWidgetType> {
        // Only null or blank input falls back to the defaults. A non-blank string with no valid
        // keys yields an empty set, so every widget is disabled.
        if (raw.isNullOrBlank()) return defaultEnabled
        return raw.split(',')
            .mapNotNull { DashboardWidgetType.fromStorageKey(it) }
            .toSet()
    }

    fun decodeOrder(raw: String?): List<DashboardWidgetType> {
        val parsed = raw
            ?.split(',')
            ?.mapNotNull { DashboardWidgetType.fromStorageKey(it) }
            ?.distinct()
            .orEmpty()
        // Null input parses to an empty list, which normalizes to defaultOrder.
        return normalizeOrder(parsed)
    }

    fun encode(types: Iterable<DashboardWidgetType>): String =
        types.distinct().joinToString(",") { it.storageKey }

    /**
     * Each type in defaultOrder appears exactly once. For example, [TODAY, SHELVES, TODAY] becomes
     * TODAY and SHELVES, followed by the other eight types in default order.
     */
    fun normalizeOrder(order: List<DashboardWidgetType>): List<DashboardWidgetType> {
        val base = order.distinct().filter { it in defaultOrder }
        val missing = defaultOrder.filter { it !in base }
        return base + missing
    }

    fun resolveConfig(orderRaw: String?, enabledRaw: String?): List<DashboardWidgetConfig> {
        val order = decodeOrder(orderRaw)
        val enabled = decodeEnabled(enabledRaw)
        return order.map { type ->
            DashboardWidgetConfig(type = type, enabled = enabled.contains(type))
        }
    }
}
