/*
 * Value marker carrying a header line-spacing key, compared, hashed and printed by that key alone.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;

public final class SelectHeaderLineSpacing implements CalendarMarker {
    public final String key;

    public SelectHeaderLineSpacing(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    /**
     * key must be non-null, since equals and hashCode call methods on it; two instances with equal
     * key strings are equal.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SelectHeaderLineSpacing) && this.key.equals(((SelectHeaderLineSpacing) obj).key);
        }
        return true;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        // Gives "SelectHeaderLineSpacing(key=" then the key then ")".
        return CommonHelpers.concat3("SelectHeaderLineSpacing(key=", this.key, ")");
    }
}
