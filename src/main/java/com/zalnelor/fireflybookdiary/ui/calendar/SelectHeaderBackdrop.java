/*
 * Wraps one header backdrop key as a CalendarMarker whose equality and hash depend on the key
 * alone, so two instances built from the same key compare equal.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;

public final class SelectHeaderBackdrop implements CalendarMarker {
    public final String key;

    public SelectHeaderBackdrop(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null key makes both this method and hashCode throw NullPointerException.
        return other instanceof SelectHeaderBackdrop && this.key.equals(((SelectHeaderBackdrop) other).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return CommonHelpers.concat3("SelectHeaderBackdrop(key=", this.key, ")");
    }
}
