package com.zalnelor.fireflybookdiary.ui.calendar

/**
 * What the calendar's entry editor shows of the entry before the edit (PageProgressEditor): its
 * progress text, if the entry has one, and its duration text.
 */
data class CalendarUiState(
    val previousProgressText: String?,
    val previousDuration: String,
)
