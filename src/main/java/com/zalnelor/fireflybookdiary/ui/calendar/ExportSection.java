/*
 * Names six sections of a calendar export; their ordinals follow declaration order.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public enum ExportSection {
    BACKGROUND_DECORATIONS,
    TITLE,
    CALENDAR_GRID,
    STATISTICS,
    FOOTER,
    EXPORT_BACKGROUND
}
