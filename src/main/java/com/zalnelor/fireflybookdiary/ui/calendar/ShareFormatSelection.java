/*
 * A calendar marker that carries the key of a chosen share format, and is equal to another only
 * when their keys are equal.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;

public final class ShareFormatSelection implements CalendarMarker {
    public final String key;

    public ShareFormatSelection(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ShareFormatSelection) && this.key.equals(((ShareFormatSelection) obj).key);
    }

    public final String getKey() {
        return this.key;
    }

    public int hashCode() {
        return this.key.hashCode();
    }

    public String toString() {
        // The printed name is SelectShareFormat, not the class name.
        return CommonHelpers.concat3("SelectShareFormat(key=", this.key, ")");
    }
}
