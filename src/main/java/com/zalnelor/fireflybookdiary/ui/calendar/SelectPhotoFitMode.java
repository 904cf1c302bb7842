/*
 * Marker value carrying one key string. Equality, hash and text form all depend on that key alone,
 * so two instances with equal keys are interchangeable.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;

public final class SelectPhotoFitMode implements CalendarMarker {
    public final String key;

    public SelectPhotoFitMode(String string) {
        this.key = string;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SelectPhotoFitMode)) {
            return false;
        }
        SelectPhotoFitMode other = (SelectPhotoFitMode)object;
        // The key must be non-null, because both equals and hashCode dereference it directly.
        if (this.key.equals(other.key)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return CommonHelpers.concat3("SelectPhotoFitMode(key=", this.key, ")");
    }
}
