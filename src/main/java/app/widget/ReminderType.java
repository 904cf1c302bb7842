/*
 * Three reminder kinds, each paired with a short fixed string key.
 */
package app.widget;

public enum ReminderType {
    DAILY_REMINDER("daily"),
    SMART_MOTIVATION("smart"),
    READING_RECOVERY("recovery");
    public final String key;

    private ReminderType(String key) {
        this.key = key;
    }
}
