/*
 * Marker value wrapping a single key string. equals, hashCode and toString all use only that key,
 * so instances with the same key behave as the same marker.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;

public final class SelectPhotoReadability implements CalendarMarker {
    public final String key;

    public SelectPhotoReadability(String string) {
        this.key = string;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SelectPhotoReadability)) {
            return false;
        }
        SelectPhotoReadability other = (SelectPhotoReadability)object;
        // A null key here would throw, since equals and hashCode call methods on it without a
        // check.
        if (this.key.equals(other.key)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return CommonHelpers.concat3("SelectPhotoReadability(key=", this.key, ")");
    }
}
