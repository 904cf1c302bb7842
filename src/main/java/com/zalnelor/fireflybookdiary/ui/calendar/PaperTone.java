/*
 * Seven paper tones, each with a distinct lowercase string key; CUSTOM sits alongside six named
 * tones.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public enum PaperTone {
    WARM("warm"),
    NIGHT("night"),
    COFFEE("coffee"),
    LAVENDER("lavender"),
    INK("ink"),
    MOSS("moss"),
    CUSTOM("custom");

    public static final CalendarShareRenderer Companion = new CalendarShareRenderer();

    public final String key;

    PaperTone(String key) {
        this.key = key;
    }
}
