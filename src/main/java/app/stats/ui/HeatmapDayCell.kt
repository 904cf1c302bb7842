/*
 * One heatmap day with its minutes and session count; its date may be null.
 */
package app.stats.ui

import java.time.LocalDate

internal data class HeatmapDayCell(
    val date: LocalDate?,
    val minutes: Int,
    val sessions: Int,
)
