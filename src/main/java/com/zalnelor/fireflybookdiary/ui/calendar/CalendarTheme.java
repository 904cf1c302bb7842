/*
 * Four themes, CLASSIC to MIDNIGHT, each storing its name in lower case as the key returned by
 * getKey; Companion holds one shared EnumCompanion.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

/**
 * Calendar themes, each with its stored key.
 */
public enum CalendarTheme {
    CLASSIC("classic"),
    DAWN("dawn"),
    FOREST("forest"),
    MIDNIGHT("midnight");

    public static final EnumCompanion Companion = new EnumCompanion();
    public final String key;

    CalendarTheme(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
