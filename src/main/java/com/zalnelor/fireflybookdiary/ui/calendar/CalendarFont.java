/*
 * Lists the calendar font choices, each pairing a key string with a resource name string;
 * HANDWRITTEN alone has a null resource name, so code reading fontResource must allow null.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public enum CalendarFont {
    MODERN_ACCENT("modern_accent", "calendar_font_modern_accent"),
    BOLD_POSTER("bold_poster", "calendar_font_bold_poster"),
    LITERARY("literary", "calendar_font_literary"),
    ELEGANT_ITALIC("elegant_italic", "calendar_font_elegant_italic"),
    SOFT_DECORATIVE("soft_decorative", "calendar_font_soft_decorative"),
    HANDWRITTEN("handwritten", null);

    /**
     * Single shared instance, created once when the enum class is initialised.
     */
    public static final CalendarShareRenderer companion = new CalendarShareRenderer();
    public final String fontKey;
    public final String fontResource;

    CalendarFont(String fontKey, String fontResource) {
        this.fontKey = fontKey;
        this.fontResource = fontResource;
    }

    public final String getFontKey() {
        return this.fontKey;
    }
}
