/*
 * Lists the dashboard widget types, each with the key used in stored comma-separated strings and
 * whether it starts enabled.
 */
package com.zalnelor.fireflybookdiary.data

enum class DashboardWidgetType(
    val storageKey: String,
    val defaultEnabled: Boolean = true,
) {
    CURRENT_READING("current_reading"),
    QUICK_ACTIONS("quick_actions"),
    SHELVES("shelves"),
    RECOMMENDATIONS("recommendations"),
    DAILY_GOAL("daily_goal"),
    TODAY("today"),
    SMART_SECTIONS("smart_sections"),
    MINI_STATS("mini_stats"),
    ACHIEVEMENTS("achievements"),
    FIREFLY_MESSAGE("firefly_message", defaultEnabled = false),
    ;

    companion object {
        fun fromStorageKey(key: String?): DashboardWidgetType? {
            // Trimming and lowercasing let " Shelves" match SHELVES. Blank or unknown keys return
            // null, so callers can drop them.
            val normalized = key?.trim()?.lowercase()
            if (normalized.isNullOrBlank()) return null
            return entries.firstOrNull { it.storageKey == normalized }
        }
    }
}
