/*
 * Lists the selectable color themes, each with a string key and a hex color string; MANUAL has the
 * same hex value as PINK.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public enum ColorTheme {
    PINK("pink", "#E85BA4"),
    ROSE("rose", "#F06292"),
    BLUE("blue", "#3B82F6"),
    SKY("sky", "#38BDF8"),
    PURPLE("purple", "#8B5CF6"),
    GREEN("green", "#22A06B"),
    ORANGE("orange", "#F59E0B"),
    GRAPHITE("graphite", "#475569"),
    MANUAL("manual", "#E85BA4");

    /**
     * Created once when the enum loads. RichnessLevel uses the same CalendarShareRenderer type for
     * its companion.
     */
    public static final CalendarShareRenderer Companion;
    public final String key;
    public final String hex;

    private ColorTheme(String key, String hex) {
        this.key = key;
        this.hex = hex;
    }

    public final String getKey() {
        return this.key;
    }

    static {
        Companion = new CalendarShareRenderer();
    }
}
