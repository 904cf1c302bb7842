package com.zalnelor.fireflybookdiary.ui.calendar

/**
 * Common type for preview states. CalendarPreviewReady is the variant that carries a bitmap.
 */
interface CalendarPreviewState {
}

/** The preview while it is being drawn. */
object ShareLoadingState : CalendarPreviewState

/** The preview could not be drawn. */
object ShareFailedState : CalendarPreviewState
