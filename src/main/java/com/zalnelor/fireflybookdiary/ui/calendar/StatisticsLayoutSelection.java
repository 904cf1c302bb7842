/*
 * A calendar marker that carries the key of a chosen statistics layout, with equality and hashing
 * based on that key alone.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;

public final class StatisticsLayoutSelection implements CalendarMarker {

    public final String key;

    public StatisticsLayoutSelection(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof StatisticsLayoutSelection) && this.key.equals(((StatisticsLayoutSelection) obj).key);
    }

    public final String getKey() {
        return this.key;
    }

    public int hashCode() {
        return this.key.hashCode();
    }

    public String toString() {
        // The printed name is SelectStatisticsLayout.
        return CommonHelpers.concat3("SelectStatisticsLayout(key=", this.key, ")");
    }
}
