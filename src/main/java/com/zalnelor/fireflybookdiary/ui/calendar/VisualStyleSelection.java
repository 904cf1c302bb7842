/*
 * A calendar marker that carries the key of a chosen statistics visual style, with equality and
 * hashing based on that key alone.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;

public final class VisualStyleSelection implements CalendarMarker {
    public final String key;

    public VisualStyleSelection(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof VisualStyleSelection) && this.key.equals(((VisualStyleSelection) obj).key);
    }

    public final String getKey() {
        return this.key;
    }

    public int hashCode() {
        return this.key.hashCode();
    }

    public String toString() {
        // The printed name is SelectStatisticsVisualStyle.
        return CommonHelpers.concat3("SelectStatisticsVisualStyle(key=", this.key, ")");
    }
}
