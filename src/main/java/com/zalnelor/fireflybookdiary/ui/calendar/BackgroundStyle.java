/*
 * Fixed set of background styles, each with a distinct lowercase string key.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public enum BackgroundStyle {
    CLEAN("clean"),
    PAPER("paper"),
    FIREFLIES("fireflies"),
    SOFT_SHAPES("soft_shapes"),
    DARK_VIGNETTE("dark_vignette"),
    USER_PHOTO("user_photo");

    public static final CalendarShareRenderer Companion = new CalendarShareRenderer();

    /**
     * String form of the style, set once per constant and never changed.
     */
    public final String key;

    private BackgroundStyle(String key) {
        this.key = key;
    }
}
