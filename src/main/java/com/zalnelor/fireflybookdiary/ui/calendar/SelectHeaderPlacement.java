/*
 * Value marker carrying a header placement key, where equality, hashing and text all derive from
 * the key.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;

public final class SelectHeaderPlacement implements CalendarMarker {
    public final String key;

    public SelectHeaderPlacement(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    /**
     * Uses String equality on key, so key must not be null; it is never equal to a
     * SelectHeaderLineSpacing that has the same key.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SelectHeaderPlacement) && this.key.equals(((SelectHeaderPlacement) obj).key);
        }
        return true;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        // Builds the text through CommonHelpers.concat3 as prefix, key and closing parenthesis.
        return CommonHelpers.concat3("SelectHeaderPlacement(key=", this.key, ")");
    }
}
