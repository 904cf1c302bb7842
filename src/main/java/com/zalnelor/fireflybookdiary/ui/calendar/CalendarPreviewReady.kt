/*
 * Marks the calendar preview as rendered and carries its bitmap, with equality, hash and text form
 * written by hand.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import android.graphics.Bitmap

class CalendarPreviewReady(val bitmap: Bitmap) : CalendarPreviewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarPreviewReady) return false
        // Two Ready states are equal when their bitmaps are equal by Bitmap's own equals, and
        // hashCode follows the same bitmap.
        if (bitmap != other.bitmap) return false
        return true
    }

    override fun hashCode(): Int {
        return bitmap.hashCode()
    }

    override fun toString(): String {
        return "Ready(bitmap=" + bitmap + ")"
    }
}
