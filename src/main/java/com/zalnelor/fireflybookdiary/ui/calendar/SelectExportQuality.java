/*
 * A CalendarMarker that carries a single key string. Equality and hash code depend only on that
 * key, so two instances with the same key behave as the same element in sets and maps. toString
 * renders it as SelectExportQuality(key=...).
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;

public final class SelectExportQuality implements CalendarMarker {
    public final String key;

    public SelectExportQuality(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectExportQuality)) return false;
        SelectExportQuality that = (SelectExportQuality) other;
        return this.key.equals(that.key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return CommonHelpers.concat3("SelectExportQuality(key=", this.key, ")");
    }
}
