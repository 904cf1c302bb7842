/*
 * A value type holding one key string; equality, hashing and toString all depend on that key
 * alone.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;

public final class SelectHeaderSize implements CalendarMarker {

    public final String key;

    public SelectHeaderSize(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another SelectHeaderSize with an equal key. A null key makes this
            // throw NullPointerException, as it also does in hashCode.
            return (obj instanceof SelectHeaderSize) && this.key.equals(((SelectHeaderSize) obj).key);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return CommonHelpers.concat3("SelectHeaderSize(key=", this.key, ")");
    }
}
