/*
 * Six styles in declaration order, OUTLINE first at ordinal 0, each storing its name in lower case
 * as the key returned by getKey; Companion holds one shared EnumCompanion.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

/**
 * Marker styles, each with its stored key.
 */
public enum MarkerStyle {
    OUTLINE("outline"),
    NONE("none"),
    BLOB("blob"),
    DASH("dash"),
    SYMBOL("symbol"),
    TRANSPARENT("transparent");

    public static final EnumCompanion Companion = new EnumCompanion();
    public final String key;

    MarkerStyle(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
