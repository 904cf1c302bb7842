/*
 * Holds one book's reading on a calendar day: its identity, cover, sessions, and page and minute
 * totals.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

data class CalendarDayBookUi(
    val bookId: Int,
    val title: String,
    val author: String,
    val coverUrl: String?,
    val sessions: ArrayList<Any>,
    val progressSummary: String?,
    val totalPages: Int,
    val totalMinutes: Int
)
