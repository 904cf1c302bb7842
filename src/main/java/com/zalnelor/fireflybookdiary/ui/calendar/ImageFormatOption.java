/*
 * A value object holding one image format key, with equality and hash code based only on that key,
 * so two instances with the same key match as map keys and in equals.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;

public final class ImageFormatOption implements CalendarMarker {
    public final String key;

    public ImageFormatOption(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The key must be non-null, since both equals and hashCode call methods on it.
        return (obj instanceof ImageFormatOption) && this.key.equals(((ImageFormatOption) obj).key);
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        // The text is labelled SelectImageFormat.
        return CommonHelpers.concat3("SelectImageFormat(key=", this.key, ")");
    }
}
