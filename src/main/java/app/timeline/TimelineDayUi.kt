/*
 * Immutable per-day summary for the timeline, holding totals, time labels and that day's sessions.
 */
package app.timeline

data class TimelineDayUi(
    val dayStartMillis: Long,
    val label: String,
    val totalMinutes: Long,
    val totalPages: Int,
    val progressSummary: String?,
    val sessionCount: Int,
    val firstTimeLabel: String?,
    val lastTimeLabel: String?,
    val sessions: List<TimelineSessionUi>,
)
