/*
 * Value object carrying one style key. Equality, hash and text all depend only on that key, so two
 * instances with the same key are interchangeable.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;

public final class SelectStyleAction implements CalendarMarker {
    public final String key;
    public SelectStyleAction(final String key) { this.key = key; }
    public final String getKey() { return this.key; }
    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof SelectStyleAction) {
                // The key is dereferenced directly, so a null key makes equals and hashCode throw
                // NullPointerException.
                return this.key.equals(((SelectStyleAction)other).key);
            }
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
    @Override
    public final String toString() {
        return CommonHelpers.concat3("SelectStyle(key=", this.key, ")");
    }
}
