package com.zalnelor.fireflybookdiary.ui.calendar

/**
 * Common type for preview states. CalendarPreviewReady is the variant that carries a bitmap.
 */
interface CalendarPreviewState {
}
