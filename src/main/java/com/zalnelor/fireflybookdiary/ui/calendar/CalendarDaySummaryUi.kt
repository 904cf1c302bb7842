/*
 * Totals for one calendar day: books, sessions, pages, minutes and an optional summary.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

data class CalendarDaySummaryUi(
    val totalBooks: Int,
    val totalSessions: Int,
    val progressSummary: String?,
    val totalPages: Int,
    val totalMinutes: Int
)
