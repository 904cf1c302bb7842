/*
 * Two-valued choice, CLASSIC or COVERS, with no fields or behaviour of its own.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public enum CoverStyle {
    CLASSIC,
    COVERS;
}
