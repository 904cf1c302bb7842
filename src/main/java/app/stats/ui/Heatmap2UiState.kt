/*
 * Gathers one heatmap view's state: day cells, month spans, the minute maximum and the selected
 * day's reading logs.
 */
package app.stats.ui

import com.zalnelor.fireflybookdiary.data.ReadingLog
import java.time.LocalDate

internal data class Heatmap2UiState(
    val rangeDays: Int,
    val maxMinutes: Int,
    val cells: List<HeatmapDayCell>,
    val monthSpans: List<HeatmapMonthSpan>,
    val selectedDate: LocalDate?,
    val selectedLogs: List<ReadingLog>,
)
