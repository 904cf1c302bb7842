package com.zalnelor.fireflybookdiary.ui.calendar

import com.zalnelor.fireflybookdiary.data.BookFormat

/**
 * Holds one reading moment; both minute-of-day bounds may be null, and so may its note.
 */
data class ReadingMomentRequest(
    val dateString: String,
    val bookId: Int,
    val minutes: Int,
    val format: BookFormat,
    val fromValue: Double,
    val toValue: Double,
    val startMinuteOfDay: Int?,
    val endMinuteOfDay: Int?,
    val note: String? = null,
)
