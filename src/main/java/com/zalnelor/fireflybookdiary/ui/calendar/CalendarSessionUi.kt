/*
 * Holds one calendar session's display values: log id, labels, pages read, progress kind and
 * optional event, and duration in minutes and seconds.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import com.zalnelor.fireflybookdiary.data.ReadingProgressKind
import app.progress.ProgressEvent

data class CalendarSessionUi(
    val logId: Int,
    val timeLabel: String,
    val pagesRead: Int,
    val progressKind: ReadingProgressKind,
    val progressEvent: ProgressEvent?,
    val progressLabel: String?,
    val durationMinutes: Int,
    val durationSeconds: Long
)
