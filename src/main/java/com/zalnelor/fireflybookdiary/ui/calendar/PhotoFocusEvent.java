/*
 * Immutable marker event carrying a photo focus point as two floats, with value-based equality so
 * that two events with the same coordinates compare equal.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public final class PhotoFocusEvent implements CalendarMarker {
    public final float focusX;
    public final float focusY;

    public PhotoFocusEvent(float focusX, float focusY) {
        this.focusX = focusX;
        this.focusY = focusY;
    }

    public final float getFocusX() {
        return this.focusX;
    }

    public final float getFocusY() {
        return this.focusY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoFocusEvent)) {
            return false;
        }
        PhotoFocusEvent other2 = (PhotoFocusEvent) other;
        // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F, which matches
        // Float.hashCode, so equal events also hash alike.
        if (Float.compare(this.focusX, other2.focusX) != 0 || Float.compare(this.focusY, other2.focusY) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31*hash(x)+hash(y), so swapping x and y usually changes the hash.
        return Float.hashCode(this.focusY) + (Float.hashCode(this.focusX) * 31);
    }

    @Override
    public final String toString() {
        // The printed label is SetPhotoFocus, not the class name.
        return "SetPhotoFocus(focusX=" + this.focusX + ", focusY=" + this.focusY + ")";
    }
}
