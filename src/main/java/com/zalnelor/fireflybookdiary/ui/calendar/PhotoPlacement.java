/*
 * Immutable value holding a scale, x and y translation, and a rotation in whole degrees, with
 * value-based equality, hashing and text.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public final class PhotoPlacement {
    public final float translateY;
    public final int rotationDegrees;
    public final float translateX;
    public final float scale;

    public PhotoPlacement(final float scale, final float translateX, final float translateY, final int rotationDegrees) {
        this.scale = scale;
        this.rotationDegrees = rotationDegrees;
        this.translateX = translateX;
        this.translateY = translateY;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoPlacement)) {
            return false;
        }
        final PhotoPlacement photoPlacement = (PhotoPlacement)o;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.scale, photoPlacement.scale) == 0 && Float.compare(this.translateX, photoPlacement.translateX) == 0 && Float.compare(this.translateY, photoPlacement.translateY) == 0 && this.rotationDegrees == photoPlacement.rotationDegrees;
    }

    @Override
    public final int hashCode() {
        // Folds scale, translateX and translateY in that order with multiplier 31 through
        // j0.f0_2.b, then adds the rotation hash last.
        return Integer.hashCode(this.rotationDegrees) + j0.f0_2.b(this.translateY, j0.f0_2.b(this.translateX, Float.hashCode(this.scale) * 0x1F, 0x1F), 0x1F);
    }

    @Override
    public final String toString() {
        // Prints with the prefix "Placement(" rather than the class name.
        return "Placement(scale=" + this.scale + ", translateX=" + this.translateX + ", translateY=" + this.translateY + ", rotationDegrees=" + this.rotationDegrees + ")";
    }
}
