/*
 * Immutable holder for one key whose equals and hashCode depend only on that key, so instances
 * with equal keys are interchangeable in sets and maps.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.CommonHelpers;

/**
 * Action that selects a font style by its key.
 */
public final class FontStyleOption implements CalendarMarker {
    public final String key;

    public FontStyleOption(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FontStyleOption)) return false;
        FontStyleOption that = (FontStyleOption) other;
        // Throws NullPointerException if this key is null, since the constructor accepts null.
        return key.equals(that.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        // Passes the prefix, the key and a closing parenthesis, in that order, to
        // CommonHelpers.concat3.
        return CommonHelpers.concat3("SelectFontStyle(key=", key, ")");
    }
}
