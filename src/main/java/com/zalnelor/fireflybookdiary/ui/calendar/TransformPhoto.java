/*
 * A PhotoSelectMode holding a zoom change and a pan offset on two axes as an immutable value.
 * Equality uses Float.compare on each field, so NaN equals NaN and 0.0f differs from -0.0f, unlike
 * the == operator. hashCode folds the fields in the order zoomChange, then X, then Y.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public final class TransformPhoto implements PhotoSelectMode {
    public final float normalizedPanX;
    public final float normalizedPanY;
    public final float zoomChange;

    /**
     * Zoom comes first, then X and Y, which differs from the order in which the fields are
     * declared.
     */
    public TransformPhoto(float zoomChange, float normalizedPanX, float normalizedPanY) {
        this.zoomChange = zoomChange;
        this.normalizedPanX = normalizedPanX;
        this.normalizedPanY = normalizedPanY;
    }

    public final float getNormalizedPanX() {
        return this.normalizedPanX;
    }

    public final float getNormalizedPanY() {
        return this.normalizedPanY;
    }

    public final float getZoomChange() {
        return this.zoomChange;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransformPhoto)) {
            return false;
        }
        TransformPhoto transformPhoto = (TransformPhoto) other;
        // Any one field comparing unequal makes the objects unequal. For example, 1.0f and 1.0f +
        // 1e-7f differ even though they are close.
        if (Float.compare(this.zoomChange, transformPhoto.zoomChange) != 0 || Float.compare(this.normalizedPanX, transformPhoto.normalizedPanX) != 0 || Float.compare(this.normalizedPanY, transformPhoto.normalizedPanY) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.zoomChange) * 31;
        // The X component is folded in by j0.f0_2.b using the running hash and the multiplier 31.
        // The hash of Y is then added without a further multiply.
        int panXHash = j0.f0_2.b(this.normalizedPanX, hashCode, 31);
        return Float.hashCode(this.normalizedPanY) + panXHash;
    }

    @Override
    public final String toString() {
        // Example: zoom 1.5, X 0.25 and Y -0.1 prints TransformPhoto(zoomChange=1.5,
        // normalizedPanX=0.25, normalizedPanY=-0.1).
        StringBuilder sb = new StringBuilder();
        sb.append("TransformPhoto(zoomChange=");
        sb.append(this.zoomChange);
        sb.append(", normalizedPanX=");
        sb.append(this.normalizedPanX);
        sb.append(", normalizedPanY=");
        sb.append(this.normalizedPanY);
        sb.append(')');
        return sb.toString();
    }
}
