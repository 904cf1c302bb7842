/*
 * A value object holding one palette key; equality and hash code use the key alone, so two
 * instances with the same key count as the same selection.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;

public final class PaletteOption implements CalendarMarker {
    public final String key;

    public PaletteOption(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The key must be non-null, because equals and hashCode both call methods on it.
        return (obj instanceof PaletteOption) && this.key.equals(((PaletteOption) obj).key);
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        // The text is labelled SelectPalette.
        return CommonHelpers.concat3("SelectPalette(key=", this.key, ")");
    }
}
