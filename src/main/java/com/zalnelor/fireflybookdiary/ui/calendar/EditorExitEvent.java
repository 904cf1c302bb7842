/*
 * Two exit events, NAVIGATE_BACK and CONFIRM_DISCARD, carrying no data.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public enum EditorExitEvent {
    NAVIGATE_BACK,
    CONFIRM_DISCARD
}
