/*
 * Three richness levels, each with a string key, declared in the order SOFT, BALANCED, RICH. A
 * CalendarShareRenderer companion is created when the enum loads.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public enum RichnessLevel {
    SOFT("soft"),
    BALANCED("balanced"),
    RICH("rich");
    
    public static final CalendarShareRenderer Companion;
    public final String key;
    
    static {
        Companion = new CalendarShareRenderer();
    }
    
    private RichnessLevel(String key) {
        this.key = key;
    }
    
    public final String getKey() {
        return this.key;
    }
}
