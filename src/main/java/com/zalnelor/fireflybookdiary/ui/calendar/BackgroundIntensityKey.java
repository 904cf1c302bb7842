/*
 * Wraps one string key as a calendar marker whose equals and hashCode come from that key alone, so
 * markers with equal keys are interchangeable.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public final class BackgroundIntensityKey implements CalendarMarker {
    public final String key;

    public BackgroundIntensityKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null key throws here and in hashCode, because both call methods on it.
        return (obj instanceof BackgroundIntensityKey) && this.key.equals(((BackgroundIntensityKey) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return com.zalnelor.fireflybookdiary.data.CommonHelpers.concat3("SelectBackgroundIntensity(key=", this.key, ")");
    }
}
